/*
 * Gson reads the "map_bintarapenerbangan" array into a list of BintaraPenerbanganMapsItem, and the
 * getter hands back that same list, or null if the key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPenerbanganModelMap {

    @SerializedName("map_bintarapenerbangan")
    private List<BintaraPenerbanganMapsItem> bintaraPenerbanganMapList;

    public List<BintaraPenerbanganMapsItem> getBintaraPenerbanganMapList() {
        return bintaraPenerbanganMapList;
    }
}
