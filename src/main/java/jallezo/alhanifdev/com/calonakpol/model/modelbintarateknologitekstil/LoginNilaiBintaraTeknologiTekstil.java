/*
 * One entry of the "Status_Login" array; Gson copies its "status" key into a String field.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil;

import com.google.gson.annotations.SerializedName;

public class LoginNilaiBintaraTeknologiTekstil {

    @SerializedName("status")
    private String statusloginuser;

    public String getStatusloginuser() {
        return statusloginuser;
    }
}
