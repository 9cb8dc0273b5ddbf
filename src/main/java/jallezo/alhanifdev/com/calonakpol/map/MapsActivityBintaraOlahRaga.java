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
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraMapsItem;
import jallezo.alhanifdev.com.calonakpol.model.modelmap.BintaraModelMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map of the locations under "map_bintara", one marker each.
 */
public class MapsActivityBintaraOlahRaga extends AppCompatActivity implements OnMapReadyCallback {

    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Call<BintaraModelMap> call = ServiceGenerator.createService(ClientService.class).GetDataMapBintara("bintara");
        call.enqueue(new Callback<BintaraModelMap>() {
            @Override
            public void onResponse(Call<BintaraModelMap> call, Response<BintaraModelMap> response) {
                if (response.body() != null) {
                    for (BintaraMapsItem lokasi : response.body().getBintaraMapList()) {
                        LatLng posisi = new LatLng(lokasi.getLatitude(), lokasi.getLongitude());
                        mMap.addMarker(new MarkerOptions().position(posisi).title(lokasi.getNama()));
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(posisi, 10));
                    }
                }
            }

            @Override
            public void onFailure(Call<BintaraModelMap> call, Throwable t) {
                Toast.makeText(MapsActivityBintaraOlahRaga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }
}
