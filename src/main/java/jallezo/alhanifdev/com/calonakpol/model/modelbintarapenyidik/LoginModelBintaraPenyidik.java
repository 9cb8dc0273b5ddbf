/*
 * Gson target for a login reply; the "Status_Login" array is read into a list and the getter
 * returns that same list, or null.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraPenyidik {

    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraPenyidik> loginModelList;

    public List<LoginNilaiBintaraPenyidik> getLoginlModelList() {
        return loginModelList;
    }

}
