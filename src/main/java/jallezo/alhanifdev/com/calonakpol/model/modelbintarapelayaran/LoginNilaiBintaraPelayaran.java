/*
 * Element of the "Status_Login" list; Gson fills the field from key "status", or leaves it null.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraPelayaran {

    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
