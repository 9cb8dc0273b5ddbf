/*
 * Gson reads the "BINTARATEKNOLOGITEKSTIL" array of the response into a list of per-participant
 * score records. The getter returns that list, or null if the key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraTeknologiTekstilModel {

    @SerializedName("BINTARATEKNOLOGITEKSTIL")
    private List<BintaraTeknologiTekstilNilaiModel> bintaraTeknologiTekstilModelList;

    public List<BintaraTeknologiTekstilNilaiModel> getBintaraTeknologiTekstilModelList() {
        return bintaraTeknologiTekstilModelList;
    }
}
