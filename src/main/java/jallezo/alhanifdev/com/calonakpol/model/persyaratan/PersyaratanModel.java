package jallezo.alhanifdev.com.calonakpol.model.persyaratan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this list from the persyaratan key. It stays null if the key is missing.
 */
public class PersyaratanModel {

    @SerializedName("persyaratan")
    private List<PersyaratanStatus> syaratModelList;

    public List<PersyaratanStatus> getSyaratModelList() {
        return syaratModelList;
    }
}
