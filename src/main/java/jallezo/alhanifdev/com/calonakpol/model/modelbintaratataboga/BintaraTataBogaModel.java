/*
 * Gson maps the "BINTARATATABOGA" array of this JSON object into a list of score records. The
 * getter returns that list as held.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraTataBogaModel {

    @SerializedName("BINTARATATABOGA")
    private List<BintaraTataBogaNilaiModel> bintaraTataBogaModelList;

    public List<BintaraTataBogaNilaiModel> getBintaraTataBogaModelList() {
        return bintaraTataBogaModelList;
    }
}
