/*
 * Gson wraps the "Status_Login" array of a response in this list, and each LoginNilaiSipss entry
 * in it carries one status string.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelsipss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginModelSipss {

    @SerializedName("Status_Login")
    private List<LoginNilaiSipss> loginModelList;

    public List<LoginNilaiSipss> getLoginlModelList() {
        return loginModelList;
    }
}
