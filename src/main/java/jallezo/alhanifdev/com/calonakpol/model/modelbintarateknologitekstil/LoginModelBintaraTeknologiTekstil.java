/*
 * Gson deserializes a login reply's "Status_Login" array into a list of status entries, available
 * through a single getter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraTeknologiTekstil {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraTeknologiTekstil> loginModelList;

    public List<LoginNilaiBintaraTeknologiTekstil> getLoginlModelList() {
        return loginModelList;
    }
}
