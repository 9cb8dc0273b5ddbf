/*
 * Gson target for a login response: key "Status_Login" maps to a list of entries, each holding one
 * status string.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraKimia {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraKimia> loginModelList;

    public List<LoginNilaiBintaraKimia> getLoginlModelList() {
        return loginModelList;
    }
}
