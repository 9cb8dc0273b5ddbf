/*
 * Holds the list Gson parses from "map_tamtamapolair"; callers use getTamtamaPolairMapList, whose
 * casing differs from the tamtamapolairMapList field it returns.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TamtamaPolairModelMap {

    @SerializedName("map_tamtamapolair")
    private List<TamtamaPolairMapsItem> tamtamapolairMapList;

    public List<TamtamaPolairMapsItem> getTamtamaPolairMapList() {
        return tamtamapolairMapList;
    }
}
