/*
 * Holds the "map_bintaradakwahislam" array of a Gson-parsed response as a list, and the getter
 * returns null when that key is absent from the JSON.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraDakwahIslamModelMap {

    @SerializedName("map_bintaradakwahislam")
    private List<BintaraDakwahIslamMapsItem> bintaraDakwahIslamMapList;

    public List<BintaraDakwahIslamMapsItem> getBintaraDakwahIslamMapList() {
        return bintaraDakwahIslamMapList;
    }
}
