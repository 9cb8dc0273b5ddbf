/*
 * Gson target for the "BINTARAKIMIA" array of per-participant score records.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraKimiaModel {

    @SerializedName("BINTARAKIMIA")
    private List<BintaraKimiaNilaiModel> bintaraKimiaModelList;

    /**
     * Returns the stored list directly; null if the key was absent.
     */
    public List<BintaraKimiaNilaiModel> getBintaraKimiaModelList() {
        return bintaraKimiaModelList;
    }
}
