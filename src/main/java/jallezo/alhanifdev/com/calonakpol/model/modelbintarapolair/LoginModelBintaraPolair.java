/*
 * Gson target for a login reply; the getter returns the list built from the "Status_Login" array,
 * or null when it is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraPolair {

    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraPolair> loginModelList;

    public List<LoginNilaiBintaraPolair> getLoginlModelList() {
        return loginModelList;
    }
}
