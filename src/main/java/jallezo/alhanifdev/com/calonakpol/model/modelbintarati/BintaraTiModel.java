/*
 * Gson binds the "BINTARATI" array of the JSON object to a list of score records, returned as
 * held.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarati;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraTiModel {

    @SerializedName("BINTARATI")
    private List<BintaraTiNilaiModel> bintaraTiModelList;

    public List<BintaraTiNilaiModel> getBintaraTiModelList() {
        return bintaraTiModelList;
    }
}
