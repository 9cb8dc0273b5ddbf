/*
 * Gson target for a login response: key "Status_Login" maps to a list of entries, each holding one
 * status string value.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraOlahRaga {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraOlahRaga> loginModelList;

    public List<LoginNilaiBintaraOlahRaga> getLoginlModelList() {
        return loginModelList;
    }
}
