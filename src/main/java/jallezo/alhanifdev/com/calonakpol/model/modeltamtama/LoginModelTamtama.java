/*
 * Gson binds the "Status_Login" array of a response to a list of LoginNilaiTamtama entries.
 */
package jallezo.alhanifdev.com.calonakpol.model.modeltamtama;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelTamtama {

    @SerializedName("Status_Login")
    private List<LoginNilaiTamtama> loginModelList;

    public List<LoginNilaiTamtama> getLoginlModelList() {
        return loginModelList;
    }
}
