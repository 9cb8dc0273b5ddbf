/*
 * Holds one element of the "BINTARAPENERBANGAN" array: two registration numbers, a name and nine
 * further values, all kept as strings. Gson fills the private fields by reflection, so there are
 * no setters and the fields are read only through these getters.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan;

import com.google.gson.annotations.SerializedName;

public class BintaraPenerbanganNilaiModel {

    /**
     * Gson matches each field by the annotation string and not the Java name, so a field can be
     * renamed freely, but the key must match the server's JSON exactly. A missing key leaves the
     * field null.
     */
    @SerializedName("no_reg_online")
    private String noRegOnline;

    @SerializedName("nama")
    private String namaPeserta;

    @SerializedName("no_reg_polda")
    private String noRegPolda;

    /**
     * Every value here arrives as a String even if the JSON holds a number, so callers that need
     * arithmetic must parse it themselves and handle null.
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
