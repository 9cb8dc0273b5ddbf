/*
 * Gson-bound wrapper for a JSON object whose "BINTARAPRAMUGARI" array becomes a list of
 * per-participant score records, read through one getter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPramugariModel {

    @SerializedName("BINTARAPRAMUGARI")
    private List<BintaraPramugariNilaiModel> bintaraPramugariModelList;

    public List<BintaraPramugariNilaiModel> getBintaraPramugariModelList() {
        return bintaraPramugariModelList;
    }
}
