/*
 * Gson target for a JSON object holding a "BINTARAPENYIDIK" array, read as a list of rows; the
 * list is null if the key is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPenyidikModel {

    @SerializedName("BINTARAPENYIDIK")
    private List<BintaraPenyidikNilaiModel> bintaraPenyidikModelList;

    public List<BintaraPenyidikNilaiModel> getBintaraPenyidikModelList() {
        return bintaraPenyidikModelList;
    }
}
