/*
 * Gson target for a JSON object with a "BINTARAPERAWAT" array, read as a list of rows; the list is
 * null when the key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPerawatModel {

    @SerializedName("BINTARAPERAWAT")
    private List<BintaraPerawatNilaiModel> bintaraPerawatModelList;

    public List<BintaraPerawatNilaiModel> getBintaraPerawatModelList() {
        return bintaraPerawatModelList;
    }
}
