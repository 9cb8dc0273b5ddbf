/*
 * Decodes the "Status_Login" array into LoginNilai items; the getter returns that list, null when
 * the key is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelakpol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModel {

    @SerializedName("Status_Login")
    private List<LoginNilai> loginModelList;

    public List<LoginNilai> getLoginlModelList() {
        return loginModelList;
    }
}
