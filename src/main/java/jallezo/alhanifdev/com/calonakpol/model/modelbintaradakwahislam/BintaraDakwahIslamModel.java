/*
 * Wraps the "BINTARADAKWAHISLAM" array, which Gson decodes into BintaraDakwahIslamNilaiModel rows;
 * the key is matched case-sensitively, and a missing key leaves the list null.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraDakwahIslamModel {

    @SerializedName("BINTARADAKWAHISLAM")
    private List<BintaraDakwahIslamNilaiModel> bintaraDakwahIslamModelList;

    public List<BintaraDakwahIslamNilaiModel> getBintaraDakwahIslamModelList() {
        return bintaraDakwahIslamModelList;
    }
}
