/*
 * Shows the selection requirements from a bundled HTML page, with a button that opens the online
 * registration page in a Chrome Custom Tab. onCreate loads the page into a WebView, binds to the
 * Custom Tabs service of the Chrome package and builds the CustomTabsIntent that the button
 * launches. When the service connects, the connection warms up the browser and opens a session,
 * and onDestroy unbinds only if the bind succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair;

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
    CustomTabsIntent mCustomTabsIntent;
    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Result of bindCustomTabsService, false when binding fails, in which case onDestroy skips the
     * unbind.
     */
    boolean mCustomTabsServiceBound;
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/14";
    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_tamtama_polair.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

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
                // Opens the registration site with the intent built at the end of onCreate.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        // Loads from the app's assets folder, so the requirements show without a network
        // connection.
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mCustomTabsClient = client;
                // warmup(0L) asks the browser to start ahead of use with no flags, and
                // newSession(null) opens a session without a navigation callback.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

                // Only the client is dropped, and mCustomTabsSession keeps its last value.
                mCustomTabsClient = null;

            }
        };

        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(InformasiPersyaratanKegiatanActivity.this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        // Shows the page title and colours the tab's toolbar with colorPrimaryDark.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(InformasiPersyaratanKegiatanActivity.this, R.color.colorPrimaryDark))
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
