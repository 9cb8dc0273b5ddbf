/*
 * Gson target for a JSON object whose "BINTARAPENERBANGAN" array becomes a list of row objects;
 * the list stays null when that key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPenerbanganModel {

    @SerializedName("BINTARAPENERBANGAN")
    private List<BintaraPenerbanganNilaiModel> bintaraPenerbanganModelList;

    public List<BintaraPenerbanganNilaiModel> getBintaraPenerbanganModelList() {
        return bintaraPenerbanganModelList;
    }
}
