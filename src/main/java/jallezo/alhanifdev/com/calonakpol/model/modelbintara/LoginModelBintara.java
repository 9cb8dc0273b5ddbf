/*
 * Same "Status_Login" wrapper as the other login models, but its elements are typed as
 * LoginNilaiBintara; null if the key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintara;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintara {
    @SerializedName("Status_Login")
    private List<LoginNilaiBintara> loginModelList;

    public List<LoginNilaiBintara> getLoginlModelList() {
        return loginModelList;
    }
}
