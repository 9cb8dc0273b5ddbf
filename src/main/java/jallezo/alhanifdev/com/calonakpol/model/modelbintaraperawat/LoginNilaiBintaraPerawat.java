/*
 * One entry of the "Status_Login" array, exposing its "status" string, which is null when that key
 * is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraPerawat {

    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
