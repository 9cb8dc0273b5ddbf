package jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills this list from the TAMTAMAPOLAIR array. It is null if that key is missing.
 */
public class TamtamaPolairModel {

    @SerializedName("TAMTAMAPOLAIR")
    private List<TamtamaPolairNilaiModel> tamtamaPolairModelList;

    public List<TamtamaPolairNilaiModel> getTamtamaPolairModelList() {
        return tamtamaPolairModelList;
    }
}
