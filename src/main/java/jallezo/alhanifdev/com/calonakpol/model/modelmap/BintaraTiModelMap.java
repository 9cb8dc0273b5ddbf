/*
 * Wraps the list that Gson builds from the "map_bintarati" JSON array and exposes it through a
 * single getter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraTiModelMap {

    @SerializedName("map_bintarati")
    private List<BintaraTiMapsItem> bintaraTiMapList;

    public List<BintaraTiMapsItem> getBintaraTiMapList() {
        return bintaraTiMapList;
    }
}
