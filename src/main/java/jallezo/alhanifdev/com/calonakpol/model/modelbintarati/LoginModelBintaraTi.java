/*
 * Gson turns the "Status_Login" array of a login reply into a list of status entries, read through
 * one getter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarati;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraTi {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraTi> loginModelList;

    public List<LoginNilaiBintaraTi> getLoginlModelList() {
        return loginModelList;
    }
}
