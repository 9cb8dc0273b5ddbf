/*
 * Holds the raw "status" string of one "Status_Komentar" entry, null if omitted.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelakpol;

import com.google.gson.annotations.SerializedName;

public class KomentarNilai {
    @SerializedName("status")
    private String statuskomentar;

    public String getStatusKomentar() {
        return statuskomentar;
    }
}
