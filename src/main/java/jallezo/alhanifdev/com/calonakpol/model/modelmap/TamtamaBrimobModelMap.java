/*
 * Gson fills the list from the JSON key "map_tamtama" even though its items are
 * TamtamaBrimobMapsItem, and the getter returns the list unchanged.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TamtamaBrimobModelMap {

    @SerializedName("map_tamtama")
    private List<TamtamaBrimobMapsItem> tamtamaMapList;

    public List<TamtamaBrimobMapsItem> getTamtamaMapList() {
        return tamtamaMapList;
    }
}
