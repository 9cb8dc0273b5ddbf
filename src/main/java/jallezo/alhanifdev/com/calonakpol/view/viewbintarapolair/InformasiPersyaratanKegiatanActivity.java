/*
 * Shows a requirements page bundled as an HTML asset in a WebView and offers a button that opens
 * the online registration site in a Chrome Custom Tab. onCreate sets the toolbar back arrow to
 * close the screen, wires the button and loads the asset. It then binds to the Custom Tabs service
 * and builds the CustomTabsIntent that the button later launches. The service callback fills the
 * client and session fields. onDestroy unbinds only when the bind call reported success.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapolair;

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


    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService, so onDestroy never unbinds a connection that was
     * not bound.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsIntent mCustomTabsIntent;

    /**
     * Only this package's Custom Tabs service is bound, so warm-up and the session come from that
     * browser.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/5";

    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_bintara_polair.html";

    Button BtnDaftarOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        //INIT TOOLBAR
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        BtnDaftarOnline = (Button)findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomTabsIntent is set at the end of onCreate, which finishes before any click
                // can be delivered.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        //INIT WEB VIEW DETAIL KEGIATAN
        webView = (WebView) this.findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                    mCustomTabsClient = client;
                    // warmup(0L) lets the browser start early, and newSession(null) opens a
                    // session with no navigation callback.
                    mCustomTabsClient.warmup(0L);
                    mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is cleared here; mCustomTabsSession keeps whatever value it last
                // had.
                mCustomTabsClient = null;
            }
        };
        // Returns false when the service cannot be bound, for example when that package is
        // missing.
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        // The builder takes mCustomTabsSession as it is at this moment, shows the page title and
        // tints the toolbar with colorPrimaryDark.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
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
