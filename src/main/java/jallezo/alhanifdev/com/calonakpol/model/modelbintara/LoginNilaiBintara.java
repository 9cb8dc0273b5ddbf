/*
 * Holds one raw "status" string from a "Status_Login" entry; null when the key is omitted.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintara;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintara {
    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
