/*
 * Shows a local HTML page from the app's bundled assets in a WebView, and opens a remote
 * registration site in a Chrome Custom Tab when the button is tapped. onCreate wires the toolbar
 * back arrow to finish(), loads the page, binds a Custom Tabs service connection to the Chrome
 * package, and builds the CustomTabsIntent that the button launches later. The connection callback
 * warms up the browser and opens a session. onDestroy unbinds the connection only if binding
 * succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaramusik;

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

public class InformasiPersyaratanKegiatanActivity extends AppCompatActivity{
    Button BtnDaftarOnline;

    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_bintaramusik.html";

    CustomTabsClient mCustomTabsClient;
    CustomTabsIntent mCustomTabsIntent;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the return value of bindCustomTabsService. onDestroy checks it, because unbinding a
     * connection that never bound makes unbindService throw IllegalArgumentException.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsSession mCustomTabsSession;

    /**
     * Only this browser package is asked for the Custom Tabs service; if it is missing or refuses,
     * binding returns false and nothing is warmed up.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/7";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        BtnDaftarOnline = findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // mCustomTabsIntent is assigned further down in onCreate. It is already set by the time a
        // click arrives, because clicks are delivered only after onCreate returns.
        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        // These callbacks run asynchronously at some point after the bind call below, not during
        // it.
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                //Pre-warming
                mCustomTabsClient = client;
                // Warming up lets the browser start its process before the first launch, so the
                // tab opens faster; the 0L argument means no flags are set.
                mCustomTabsClient.warmup(0L);
                //Initialize a session if necessary
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client is dropped here. mCustomTabsSession keeps its last value.
                mCustomTabsClient = null;
            }
        };
        // bind the custom tabs service connection
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        // build the custom tabs intent with the app's dark primary color as toolbar color
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true).setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Custom Tabs connection lives as long as this screen.
        if (mCustomTabsServiceBound) {
            // The connection is tied to this screen's lifetime, so leaving the screen releases the
            // bound browser service.
            unbindService(mCustomTabsServiceConnection);
        }
    }

}
