/*
 * Gson binds nama, latitude and longitude by their annotated keys; the class has getters only.
 */
package jallezo.alhanifdev.com.calonakpol.model.modelmap;

import com.google.gson.annotations.SerializedName;

/**
 * One location on the map: its name and coordinates.
 */
public class BintaraDakwahIslamMapsItem {

    @SerializedName("nama")
    private String nama;

    @SerializedName("latitude")
    private double latitude;

    /**
     * Primitive, so an absent longitude reads as 0.0 rather than null.
     */
    @SerializedName("longitude")
    private double longitude;

    public String getNama() {
        return nama;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
