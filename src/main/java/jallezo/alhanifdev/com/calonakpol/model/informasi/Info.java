/*
 * Holds one information entry decoded by Gson from a JSON object with keys "id", "informasi" and
 * "status". Each key fills the field annotated with it, and a key missing from the JSON leaves
 * that field null; the setters let code fill an entry without JSON.
 */
package jallezo.alhanifdev.com.calonakpol.model.informasi;

import com.google.gson.annotations.SerializedName;

public class Info {

    @SerializedName("id")
    private String id;

    @SerializedName("informasi")
    private String informasi;

    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInformasi() {
        return informasi;
    }

    public void setInformasi(String informasi) {
        this.informasi = informasi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
