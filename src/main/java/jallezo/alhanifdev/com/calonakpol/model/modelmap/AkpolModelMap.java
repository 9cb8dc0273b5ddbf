/*
 * Gson fills this object from a JSON response, turning its "map_akpol" array into a list of
 * AkpolMapsItem entries that one getter returns.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AkpolModelMap {

    @SerializedName("map_akpol")
    private List<AkpolMapsItem> akpolMapList;

    public List<AkpolMapsItem> getAkpolMapList() {
        return akpolMapList;
    }
}
