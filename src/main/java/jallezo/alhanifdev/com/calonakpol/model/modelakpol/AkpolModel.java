/*
 * Wraps a response whose "Akpol" array Gson decodes into AkpolNilaiModel rows; the list stays null
 * if the key is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelakpol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AkpolModel {

    @SerializedName("Akpol")
    private List<AkpolNilaiModel> akpolModelList;

    public List<AkpolNilaiModel> getAkpolModelList() {
        return akpolModelList;
    }
}
