/*
 * Gson deserializes the "map_bintarapolair" array into this list of BintaraPolairMapsItem, so
 * changing the annotation value would leave the field null.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPolairModelMap {

    @SerializedName("map_bintarapolair")
    private List<BintaraPolairMapsItem> bintaraPolairMapList;

    public List<BintaraPolairMapsItem> getBintaraPolairMapList() {
        return bintaraPolairMapList;
    }
}
