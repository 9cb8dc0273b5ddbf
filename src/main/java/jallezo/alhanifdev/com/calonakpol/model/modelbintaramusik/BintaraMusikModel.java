/*
 * Gson target for the "BINTARAMUSIK" array of per-participant score records.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraMusikModel {

    @SerializedName("BINTARAMUSIK")
    private List<BintaraMusikNilaiModel> bintaraMusikModelList;

    /**
     * Returns the stored list directly; null if the key was absent.
     */
    public List<BintaraMusikNilaiModel> getBintaraMusikModelList() {
        return bintaraMusikModelList;
    }
}
