/*
 * Gson target for the "map_bintarateknologitekstil" array; the field name can change freely
 * because only the annotation value has to match the JSON key.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraTeknologiTekstilModelMap {

    @SerializedName("map_bintarateknologitekstil")
    private List<BintaraTeknologiTekstilMapsItem> bintaraTeknologiTekstilMapList;

    public List<BintaraTeknologiTekstilMapsItem> getBintaraTeknologiTekstilMapList() {
        return bintaraTeknologiTekstilMapList;
    }
}
