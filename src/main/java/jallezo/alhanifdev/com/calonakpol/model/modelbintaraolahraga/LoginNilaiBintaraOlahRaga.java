/*
 * Element of the "Status_Login" list; Gson fills the field from key "status", or leaves it null.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraOlahRaga {

    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
