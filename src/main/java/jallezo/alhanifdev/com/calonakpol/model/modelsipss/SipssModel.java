/*
 * Gson target whose "SIPSS" JSON array becomes a list of SipssNilaiModel records, kept in array
 * order.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelsipss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SipssModel {

    @SerializedName("SIPSS")
    private List<SipssNilaiModel> sipssModelList;

    public List<SipssNilaiModel> getSipssModelList() {
        return sipssModelList;
    }
}
