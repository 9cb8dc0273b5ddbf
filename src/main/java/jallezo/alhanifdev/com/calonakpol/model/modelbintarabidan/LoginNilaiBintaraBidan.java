/*
 * Carries the unparsed "status" string of one "Status_Login" entry, null when the JSON omits it.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraBidan {
    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
