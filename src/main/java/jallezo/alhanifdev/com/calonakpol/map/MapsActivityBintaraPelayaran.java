/*
 * Shows fetched locations as Google map markers. The map fragment hands the loaded map to
 * onMapReady, which stores it and enqueues one request; the callback adds a marker per returned
 * item, titled with its name, or shows a toast if the request fails.
 */
package jallezo.alhanifdev.com.calonakpol.map;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPelayaranMapsItem;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPelayaranModelMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map of the locations under "map_bintarapelayaran", one marker each.
 */
public class MapsActivityBintaraPelayaran extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Assigned before the request is enqueued, so the callback never sees it null.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady follows asynchronously on the main thread once the map is ready.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // ServiceGenerator reuses one Retrofit built on first use, with 5-second connect, read and
        // write timeouts.
        Call<BintaraPelayaranModelMap> call = ServiceGenerator.createService(ClientService.class).GetDataMapBintaraPelayaran("bintarapelayaran");
        call.enqueue(new Callback<BintaraPelayaranModelMap>() {
            @Override
            public void onResponse(Call<BintaraPelayaranModelMap> call, Response<BintaraPelayaranModelMap> response) {
                // Null for a non-2xx reply, which leaves the map empty with no message.
                if (response.body() != null) {
                    for (BintaraPelayaranMapsItem lokasi : response.body().getBintaraPelayaranMapList()) {
                        LatLng posisi = new LatLng(lokasi.getLatitude(), lokasi.getLongitude());
                        mMap.addMarker(new MarkerOptions().position(posisi).title(lokasi.getNama()));
                        // Because the camera moves on every item, the last location ends up
                        // centred at zoom 10; with no items the default view stays.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(posisi, 10));
                    }
                }
            }

            @Override
            public void onFailure(Call<BintaraPelayaranModelMap> call, Throwable t) {
                Toast.makeText(MapsActivityBintaraPelayaran.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }
}
