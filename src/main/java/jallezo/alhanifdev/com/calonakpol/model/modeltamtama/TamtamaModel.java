/*
 * Wraps the "TAMTAMA" JSON array, which Gson turns into a list of TamtamaNilaiModel records in
 * array order.
 */
package jallezo.alhanifdev.com.calonakpol.model.modeltamtama;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TamtamaModel {

    @SerializedName("TAMTAMA")
    private List<TamtamaNilaiModel> tamtamaModelList;

    public List<TamtamaNilaiModel> getTamtamaModelList() {
        return tamtamaModelList;
    }
}
