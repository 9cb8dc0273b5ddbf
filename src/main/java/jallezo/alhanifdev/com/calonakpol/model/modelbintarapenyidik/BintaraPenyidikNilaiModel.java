/*
 * Holds one element of the "BINTARAPENYIDIK" array: two registration numbers, a name and nine
 * further values, all as strings. Gson sets the private fields by reflection, so the class has
 * only getters and no constructor logic.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik;

import com.google.gson.annotations.SerializedName;

public class BintaraPenyidikNilaiModel {

    /**
     * Gson binds by the annotation string rather than the field name, so renaming a field is
     * harmless, but changing a key string stops that field from being filled. An absent key leaves
     * the field null.
     */
    @SerializedName("no_reg_online")
    private String noRegOnline;

    @SerializedName("nama")
    private String namaPeserta;

    @SerializedName("no_reg_polda")
    private String noRegPolda;

    /**
     * All values are Strings even when numeric, so any caller doing arithmetic must parse them and
     * check for null first.
     */
    @SerializedName("rikmin")
    private String nilaiRikmin;

    @SerializedName("rinkes_1")
    private String nilaiRiknes1;

    @SerializedName("psi")
    private String nilaiPSI;

    @SerializedName("psi_2")
    private String nilaiPSI_2;

    @SerializedName("akademik")
    private String nilaiAkademik;

    @SerializedName("jasmani")
    private String nilaiJasmani;

    @SerializedName("rinkes_2")
    private String nilaiRiknes2;

    @SerializedName("rikminakhir")
    private String nilaiRiminAkhir;

    @SerializedName("pmk")
    private String nilaiPMK;

    public String getNoRegOnline() {
        return noRegOnline;
    }

    public String getNamaPeserta() {
        return namaPeserta;
    }

    public String getNoRegPolda() {
        return noRegPolda;
    }

    public String getNilaiRikmin() {
        return nilaiRikmin;
    }

    public String getNilaiRiknes1() {
        return nilaiRiknes1;
    }

    public String getNilaiPSI() {
        return nilaiPSI;
    }

    public String getNilaiPSI_2() {
        return nilaiPSI_2;
    }

    public String getNilaiAkademik() {
        return nilaiAkademik;
    }

    public String getNilaiJasmani() {
        return nilaiJasmani;
    }

    public String getNilaiRiknes2() {
        return nilaiRiknes2;
    }

    public String getNilaiRiminAkhir() {
        return nilaiRiminAkhir;
    }

    public String getNilaiPMK() {
        return nilaiPMK;
    }
}
