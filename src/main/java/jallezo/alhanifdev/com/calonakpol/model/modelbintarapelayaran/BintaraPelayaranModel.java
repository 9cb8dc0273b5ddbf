/*
 * Gson target for the "BINTARAPELAYARAN" array of per-participant score records.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPelayaranModel {

    @SerializedName("BINTARAPELAYARAN")
    private List<BintaraPelayaranNilaiModel> bintaraPelayaranModelList;

    /**
     * Returns the stored list directly, not a copy; null if the key was absent.
     */
    public List<BintaraPelayaranNilaiModel> getBintaraPelayaranModelList() {
        return bintaraPelayaranModelList;
    }
}
