/*
 * Decodes the "Status_Login" array into LoginNilaiBintaraBidan items; the getter hands back that
 * field as is, null if the key is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraBidan {

    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraBidan> loginModelList;

    public List<LoginNilaiBintaraBidan> getLoginlModelList() {
        return loginModelList;
    }
}
