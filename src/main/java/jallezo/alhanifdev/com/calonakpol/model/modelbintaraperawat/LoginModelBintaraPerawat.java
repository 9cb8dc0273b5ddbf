/*
 * Gson target for a login reply; the getter hands back the list built from the "Status_Login"
 * array, or null if absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraPerawat {

    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraPerawat> loginModelList;

    public List<LoginNilaiBintaraPerawat> getLoginlModelList() {
        return loginModelList;
    }
}
