/*
 * One entry of the "Status_Login" array, holding its "status" string, which is null if the key is
 * missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraPolair {
    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
