package jallezo.alhanifdev.com.calonakpol.model.persyaratan;

import com.google.gson.annotations.SerializedName;

/**
 * One requirement page of a formation: the address the WebView loads.
 */
public class PersyaratanStatus {

    @SerializedName("link")
    private String link;

    public String getLink() {
        return link;
    }
}
