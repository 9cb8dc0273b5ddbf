/*
 * Wraps the "map_bintara" JSON array, which Gson fills into a list of BintaraMapsItem, and offers
 * no setters.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraModelMap {

    @SerializedName("map_bintara")
    private List<BintaraMapsItem> bintaraMapList;

    public List<BintaraMapsItem> getBintaraMapList() {
        return bintaraMapList;
    }
}
