/*
 * Gson target for a login response: key "Status_Login" maps to a list of entries, each holding one
 * status string.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraMusik {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraMusik> loginModelList;

    public List<LoginNilaiBintaraMusik> getLoginlModelList() {
        return loginModelList;
    }
}
