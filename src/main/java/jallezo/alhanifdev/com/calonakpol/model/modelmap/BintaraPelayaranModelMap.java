/*
 * Response wrapper for the "map_bintarapelayaran" JSON array; Gson fills the private field by
 * reflection, so the class needs no constructor or setter.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraPelayaranModelMap {

    @SerializedName("map_bintarapelayaran")
    private List<BintaraPelayaranMapsItem> bintaraPelayaranMapList;

    public List<BintaraPelayaranMapsItem> getBintaraPelayaranMapList() {
        return bintaraPelayaranMapList;
    }
}
