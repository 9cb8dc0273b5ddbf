/*
 * Holds rows from the response's "BINTARA" array, decoded by Gson into BintaraNilaiModel; the key
 * is matched case-sensitively, so it must stay uppercase.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintara;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraModel {

    @SerializedName("BINTARA")
    private List<BintaraNilaiModel> bintaraModelList;

    public List<BintaraNilaiModel> getBintaraModelList() {
        return bintaraModelList;
    }
}
