/*
 * Shows the entry requirements for this program from an HTML page bundled in the app's assets
 * inside a WebView, and opens the online registration site in a Custom Tab when the register
 * button is tapped. During onCreate it binds to the Custom Tabs service of the browser package
 * held in CUSTOM_TAB_PACKAGE_NAME. The connection callback stores the client, warms it up and
 * opens a session. The launch intent is built once in onCreate and reused on every tap, and
 * onDestroy unbinds the service only when binding reported success.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenerbangan;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;

import jallezo.alhanifdev.com.calonakpol.R;

public class InformasiPersyaratanKegiatanActivity extends AppCompatActivity {

    Button BtnDaftarOnline;

    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_bintarapenerbangan.html";

    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/8";

    CustomTabsIntent mCustomTabsIntent;
    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService; onDestroy checks it so unbindService is called
     * only for a connection that was actually bound.
     */
    boolean mCustomTabsServiceBound;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        BtnDaftarOnline    = (Button) findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses mCustomTabsIntent, which is assigned at the end of onCreate; a click can
                // only arrive after onCreate returns, so the field is set by then.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });


        webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        //open chorme custom
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warming
                mCustomTabsClient = customTabsClient;
                // warmup takes a flags value and 0L passes none; newSession(null) then opens a
                // session with no navigation callback.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared here; the session object stays in its field.
                mCustomTabsClient = null;
            }
        };
        //Binding Mojo
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
        //Intent
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true) //menampilkan title pada custom tab
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark)) //warna toolbar custom tabs
                .build();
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
