/*
 * Holds the items Gson parses from the "map_bintaratataboga" array; an empty JSON array gives an
 * empty list, and a missing key gives null.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraTataBogaModelMap {

    @SerializedName("map_bintaratataboga")
    private List<BintaraTataBogaMapsItem> bintaraTataBogaMapList;

    public List<BintaraTataBogaMapsItem> getBintaraTataBogaMapList() {
        return bintaraTataBogaMapList;
    }
}
