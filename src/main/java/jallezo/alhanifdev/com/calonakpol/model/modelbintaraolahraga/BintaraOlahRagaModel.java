/*
 * Gson target for the "BINTARAOLAHRAGA" array of per-participant score records.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraOlahRagaModel {

    @SerializedName("BINTARAOLAHRAGA")
    private List<BintaraOlahRagaNilaiModel> bintaraOlahRagaModelList;

    /**
     * Returns the stored list directly, not a copy; null if the key was absent.
     */
    public List<BintaraOlahRagaNilaiModel> getBintaraOlahRagaModelList() {
        return bintaraOlahRagaModelList;
    }
}
