/*
 * Gson binds the "map_bintarakimia" JSON array to a list of BintaraKimiaMapsItem, and the getter
 * exposes that list unchanged.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraKimiaModelMap {

    @SerializedName("map_bintarakimia")
    private List<BintaraKimiaMapsItem> bintaraKimiaMapList;

    public List<BintaraKimiaMapsItem> getBintaraKimiaMapList() {
        return bintaraKimiaMapList;
    }
}
