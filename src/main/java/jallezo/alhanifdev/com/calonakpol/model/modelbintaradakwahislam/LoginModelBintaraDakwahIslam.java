/*
 * Wraps the "Status_Login" array with elements typed as LoginNilaiBintaraDakwahIslam; the getter
 * returns that list, null when the key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraDakwahIslam {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraDakwahIslam> loginModelList;

    public List<LoginNilaiBintaraDakwahIslam> getLoginlModelList() {
        return loginModelList;
    }
}
