/*
 * One element of the "Status_Login" array, carrying its "status" string, which is null if the key
 * is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraPenerbangan {

    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
