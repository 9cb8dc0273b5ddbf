/*
 * Puts a titled marker for each fetched location on a Google map. onCreate requests the map from
 * the fragment; onMapReady stores it and then enqueues one Retrofit call, whose callback draws the
 * markers or shows a toast when the call fails.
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
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPerawatMapsItem;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraPerawatModelMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map of the locations under "map_bintaraperawat", one marker each.
 */
public class MapsActivityBintaraPerawat extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Assigned before enqueueing, so the callback always sees the ready map.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, on the main thread, once the map is ready.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // ServiceGenerator's shared Retrofit applies 5-second timeouts to connecting, reading and
        // writing.
        Call<BintaraPerawatModelMap> call = ServiceGenerator.createService(ClientService.class).GetDataMapBintaraPerawat("bintaraperawat");
        call.enqueue(new Callback<BintaraPerawatModelMap>() {
            @Override
            public void onResponse(Call<BintaraPerawatModelMap> call, Response<BintaraPerawatModelMap> response) {
                // body() is null on a non-2xx reply; that path draws nothing and shows nothing.
                if (response.body() != null) {
                    for (BintaraPerawatMapsItem lokasi : response.body().getBintaraPerawatMapList()) {
                        LatLng posisi = new LatLng(lokasi.getLatitude(), lokasi.getLongitude());
                        mMap.addMarker(new MarkerOptions().position(posisi).title(lokasi.getNama()));
                        // Inside the loop the camera tracks each marker, so it rests on the last
                        // one at zoom 10; an empty list leaves the default view.
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(posisi, 10));
                    }
                }
            }

            @Override
            public void onFailure(Call<BintaraPerawatModelMap> call, Throwable t) {
                // Also covers timeouts and replies that Gson fails to parse.
                Toast.makeText(MapsActivityBintaraPerawat.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }
}
