/*
 * Wraps the Status_Login array that Gson reads into LoginNilaiTamtamaPolair entries; the getter
 * returns null when that key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelTamtamaPolair {

    @SerializedName("Status_Login")
    private List<LoginNilaiTamtamaPolair> loginModelList;

    public List<LoginNilaiTamtamaPolair> getLoginlModelList() {
        return loginModelList;
    }
}
