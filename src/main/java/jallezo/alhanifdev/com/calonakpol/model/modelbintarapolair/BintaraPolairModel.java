/*
 * Gson target for a JSON object whose "BINTARAPOLAIR" array is read as a list of rows; the list is
 * null if that key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPolairModel {

    @SerializedName("BINTARAPOLAIR")
    private List<BintaraPolairNilaiModel> bintaraPolairModelList;

    public List<BintaraPolairNilaiModel> getBintaraPolairModelList() {
        return bintaraPolairModelList;
    }
}
