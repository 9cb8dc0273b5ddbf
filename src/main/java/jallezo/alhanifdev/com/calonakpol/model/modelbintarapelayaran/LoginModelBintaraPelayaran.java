/*
 * Gson target for a login response: key "Status_Login" maps to a list of entries, each holding one
 * status string value.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraPelayaran {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraPelayaran> loginModelList;

    public List<LoginNilaiBintaraPelayaran> getLoginlModelList() {
        return loginModelList;
    }
}
