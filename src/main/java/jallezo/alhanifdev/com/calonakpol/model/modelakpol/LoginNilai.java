/*
 * Keeps the unparsed "status" string of one login result entry, null when absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelakpol;

import com.google.gson.annotations.SerializedName;

public class LoginNilai {
    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
