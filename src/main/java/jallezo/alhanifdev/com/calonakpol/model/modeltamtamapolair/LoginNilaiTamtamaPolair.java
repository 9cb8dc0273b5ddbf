/*
 * Holds one status string, read from the status key of a Status_Login entry; it is null when that
 * key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiTamtamaPolair {

    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
