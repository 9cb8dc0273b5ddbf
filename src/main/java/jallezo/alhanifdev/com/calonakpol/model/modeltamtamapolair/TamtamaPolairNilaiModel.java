/*
 * Holds one participant's name, two registration numbers and the test scores that Gson reads from
 * a TAMTAMAPOLAIR row. Each value is exposed through a plain getter with no checks or conversion.
 */
package jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair;

import com.google.gson.annotations.SerializedName;

/**
 * One participant row from the TAMTAMAPOLAIR array. Every score is kept as a String, so numeric parsing
 * is left to callers. A missing key leaves that field null.
 */
public class TamtamaPolairNilaiModel {

    /**
     * Gson matches only the key string in SerializedName, so renaming a field or getter leaves
     * parsing unchanged, while changing a key string stops that value from being read.
     */
    @SerializedName("nama")
    private String namaPeserta;

    @SerializedName("no_reg_online")
    private String noRegOnline;

    @SerializedName("no_reg_polda")
    private String noRegPolda;

    /**
     * psi and psi_2 are separate keys that land in separate fields; neither is derived from the
     * other.
     */
    @SerializedName("psi")
    private String nilaiPSI;

    @SerializedName("psi_2")
    private String nilaiPSI_2;

    @SerializedName("rikmin")
    private String nilaiRikmin;

    /**
     * The key strings rinkes_1 and rinkes_2 are what the JSON must carry, whatever the field and
     * getter names say.
     */
    @SerializedName("rinkes_1")
    private String nilaiRiknes1;

    @SerializedName("rinkes_2")
    private String nilaiRiknes2;

    /**
     * rikminakhir is read as its own key; nothing here computes it from rikmin or the other
     * scores.
     */
    @SerializedName("rikminakhir")
    private String nilaiRiminAkhir;

    @SerializedName("akademik")
    private String nilaiAkademik;

    @SerializedName("jasmani")
    private String nilaiJasmani;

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
