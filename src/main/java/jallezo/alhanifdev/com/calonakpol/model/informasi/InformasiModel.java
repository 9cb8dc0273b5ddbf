/*
 * Wraps a JSON response whose "info" array Gson decodes into Info entries; the list is null when
 * that key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.informasi;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InformasiModel {

    @SerializedName("info")
    private ArrayList<Info> informasiModelList;

    public ArrayList<Info> getInformasiModelList() {
        return informasiModelList;
    }
}
