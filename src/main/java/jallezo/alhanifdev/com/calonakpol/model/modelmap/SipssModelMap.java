/*
 * Gson binds the "map_sipss" array to a list of SipssMapsItem for callers to read.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SipssModelMap {

    @SerializedName("map_sipss")
    private List<SipssMapsItem> sipssMapList;

    public List<SipssMapsItem> getSipssMapList() {
        return sipssMapList;
    }
}
