/*
 * Gson reads the "Status_Login" array of a login reply into a list of status entries, returned by
 * one getter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraTataBoga {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraTataBoga> loginModelList;

    public List<LoginNilaiBintaraTataBoga> getLoginlModelList() {
        return loginModelList;
    }
}
