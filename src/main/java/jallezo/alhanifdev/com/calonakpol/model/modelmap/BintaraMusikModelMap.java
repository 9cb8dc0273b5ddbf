/*
 * Gson maps the "map_bintaramusik" key onto the list field, and callers read it through the only
 * getter, which returns null if the key is missing.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraMusikModelMap {

    @SerializedName("map_bintaramusik")
    private List<BintaraMusikMapsItem> bintaraMusikMapList;

    public List<BintaraMusikMapsItem> getBintaraMusikMapList() {
        return bintaraMusikMapList;
    }
}
