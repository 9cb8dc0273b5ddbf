/*
 * Wraps the "Status_Komentar" array, decoded into KomentarNilai items; the getter returns that
 * field itself, null when the key is absent.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelakpol;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KomentarModel {

    @SerializedName("Status_Komentar")
    private List<KomentarNilai> komentarModelList;

    public List<KomentarNilai> getKomentarlModelList() {
        return komentarModelList;
    }
}
