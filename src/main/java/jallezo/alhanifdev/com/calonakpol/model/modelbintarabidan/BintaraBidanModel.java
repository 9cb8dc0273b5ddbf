/*
 * Holds rows from the "BINTARABIDAN" array, decoded by Gson into BintaraBidanNilaiModel items; the
 * key must match exactly, and the list is null when it is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BintaraBidanModel {

    @SerializedName("BINTARABIDAN")
    private List<BintaraBidanNilaiModel> bintaraBidanModelList;

    public List<BintaraBidanNilaiModel> getBintaraBidanModelList() {
        return bintaraBidanModelList;
    }
}
