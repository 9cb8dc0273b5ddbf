/*
 * Holds one participant's entry from the "BINTARAPRAMUGARI" array. Gson fills each private field
 * from the JSON key named in its annotation, and the getters only hand those values back.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari;

import com.google.gson.annotations.SerializedName;

/**
 * There are no setters, so an instance keeps the values it was parsed with. Any key missing from
 * the JSON leaves its field null.
 */
public class BintaraPramugariNilaiModel {

    @SerializedName("no_reg_online")
    private String noRegOnline;

    @SerializedName("nama")
    private String namaPeserta;

    @SerializedName("no_reg_polda")
    private String noRegPolda;

    /**
     * Scores are kept as the raw strings from the JSON, so callers must parse them before any
     * arithmetic or comparison.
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

    /**
     * Every getter returns its field unchanged, with no formatting or null check.
     */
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
