/*
 * Shows the Tamtama requirements page from a bundled HTML asset in a WebView and offers a button
 * that opens the online registration site in a Custom Tab. onCreate binds to a browser's Custom
 * Tabs service, whose callback warms the browser and opens a session. The same method builds the
 * CustomTabsIntent that the button later launches. onDestroy unbinds the service only if the bind
 * succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtama;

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

    CustomTabsServiceConnection mCustomTabsServiceConnection;
    boolean mCustomTabsServiceBound;
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsIntent customTabsIntent;

    Button BtnDaftarOnline;
    private WebView webView;

    /**
     * Loaded from the app's assets folder, so the page needs no network.
     */
    private String postURL = "file:///android_asset/persyaratan_tamtama.html";

    /**
     * The browser package whose Custom Tabs service is bound; if it is not installed, binding
     * returns false.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/4";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        BtnDaftarOnline = findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses customTabsIntent, which is set at the end of onCreate before any click can
                // occur.
                customTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView)findViewById(R.id.webview_informasi_pedaftaran);


        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                mCustomTabsClient = client;
                // Asks the browser to start its process early so that a later launch opens faster.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                mCustomTabsClient = null;
            }
        };

        // The bind result is stored so that onDestroy unbinds only a connection that was actually
        // made.
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        // Built right after the bind call, using whatever mCustomTabsSession holds at that moment,
        // with the page title shown and the colorPrimaryDark toolbar.
        customTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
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
