/*
 * Holds the raw "status" string of one "Status_Login" entry, left null if the key is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraDakwahIslam {
    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
