/*
 * Gson target for a login response whose "Status_Login" array becomes a list of status records,
 * exposed by one getter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraPramugari {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraPramugari> loginModelList;

    public List<LoginNilaiBintaraPramugari> getLoginlModelList() {
        return loginModelList;
    }
}
