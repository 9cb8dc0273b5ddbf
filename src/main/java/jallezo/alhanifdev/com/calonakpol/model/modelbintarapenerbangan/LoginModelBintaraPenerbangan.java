/*
 * Gson target for a login reply whose "Status_Login" array is read as a list; the getter returns
 * that same list, or null when it is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelBintaraPenerbangan {

    @SerializedName("Status_Login")
    private List<LoginNilaiBintaraPenerbangan> loginModelList;

    public List<LoginNilaiBintaraPenerbangan> getLoginlModelList() {
        return loginModelList;
    }
}
