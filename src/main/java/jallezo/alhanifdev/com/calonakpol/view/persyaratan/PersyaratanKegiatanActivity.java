/*
 * Shows the requirements for one formation and offers an online registration link. onCreate reads
 * the formation id from the launching intent and requests its data asynchronously. Each link in
 * the reply is loaded into the WebView. The button opens websiteURL in a Custom Tab. Also in
 * onCreate, the activity binds to the browser's Custom Tabs service and builds the
 * CustomTabsIntent, and onDestroy unbinds only when that bind succeeded. If the reply holds
 * several items, the WebView ends on the last link loaded.
 */
package jallezo.alhanifdev.com.calonakpol.view.persyaratan;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.persyaratan.PersyaratanModel;
import jallezo.alhanifdev.com.calonakpol.model.persyaratan.PersyaratanStatus;

public class PersyaratanKegiatanActivity extends AppCompatActivity {
    Button BtnDaftarOnline;

    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_bintara_tata_boga.html";

    /**
     * Intent extra key that callers use to pass the formation id; onCreate sends its value to
     * GetDataPersyaratan.
     */
    public static final String ID_FORMASI = "id_formasi";

    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService. onDestroy unbinds only when this is true, since
     * unbinding a connection that was never bound throws IllegalArgumentException.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsIntent mCustomTabsIntent;
    /**
     * Browser package whose Custom Tabs service is bound; if it is missing, binding returns false.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/13";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        BtnDaftarOnline = findViewById(R.id.btn_daftar_online);

        // The back arrow in the toolbar just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String ids = getIntent().getStringExtra(ID_FORMASI);
        Log.e("ID Syarat :", ids);
        ceklink(ids);

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomTabsIntent is assigned later in onCreate, but clicks arrive only after
                // onCreate returns, so it is set by the time this runs.
                mCustomTabsIntent.launchUrl(PersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = findViewById(R.id.webview_informasi_pedaftaran);


        // Use Custom Tab Browser
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warming
                mCustomTabsClient = customTabsClient;
                // warmup asks the browser to initialise ahead of time; newSession(null) opens a
                // session with no navigation callback.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);

            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is dropped; the session and the bound flag are left as they are.
                mCustomTabsClient = null;
            }
        };

        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(PersyaratanKegiatanActivity.this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
        // Built right after the bind request, with the title shown and the toolbar coloured
        // colorPrimaryDark.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .build();

    }

    /**
     * Makes a service proxy for each call and enqueues the request. A null body leaves the WebView
     * unchanged, and a network failure shows a toast instead.
     */
    private void ceklink(String ids) {
        ClientService checkapi =
                ServiceGenerator.createService(ClientService.class);
        retrofit2.Call<PersyaratanModel> call = checkapi.GetDataPersyaratan(ids);
        call.enqueue(new retrofit2.Callback<PersyaratanModel>() {
            @Override
            public void onResponse(retrofit2.Call<PersyaratanModel> call, retrofit2.Response<PersyaratanModel> response) {
                if (response.body() != null) {
                    // Every item posts its own load; later ones replace earlier ones, and an empty
                    // list leaves the WebView blank.
                    for (final PersyaratanStatus reqDetail : response.body().getSyaratModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("Link Syarat :", reqDetail.getLink());

                                showLink(reqDetail.getLink());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PersyaratanModel> call, Throwable t) {
                Toast.makeText(PersyaratanKegiatanActivity.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showLink(String link) {
        // Loads whatever URL the server returned, replacing the current page.
        webView.loadUrl(link);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Custom Tabs connection lives as long as this screen.
        if (mCustomTabsServiceBound) {
            unbindService(mCustomTabsServiceConnection);
        }
    }
}
