/*
 * Target type for parsing a JSON object keyed "map_bintaraperawat"; the list keeps the array's
 * order and is returned as it is.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPerawatModelMap {

    @SerializedName("map_bintaraperawat")
    private List<BintaraPerawatMapsItem> bintaraPerawatMapList;

    public List<BintaraPerawatMapsItem> getBintaraPerawatMapList() {
        return bintaraPerawatMapList;
    }
}
