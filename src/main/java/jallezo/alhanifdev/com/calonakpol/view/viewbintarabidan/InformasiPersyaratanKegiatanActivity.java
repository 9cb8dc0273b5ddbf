/*
 * Shows registration requirements from a bundled HTML asset in a WebView and opens the online
 * registration page in a Custom Tab when the button is tapped. onCreate binds to the Custom Tabs
 * service of the package in CUSTOM_TAB_PACKAGE_NAME; once the service connects, the client warms
 * up the browser and opens a session. The CustomTabsIntent is built once at the end of onCreate
 * and reused by each click, and the bound flag decides whether onDestroy unbinds.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarabidan;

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
     * True only if bindCustomTabsService reported a successful bind, for example when the named
     * browser is installed. onDestroy unbinds only in that case.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsIntent mCustomTabsIntent;

    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/13";

    private WebView webView;
    /**
     * A local asset page, so the requirements text loads without the network.
     */
    private String postURL="file:///android_asset/persyaratan_bintara_tata_boga.html";
    Button BtnDaftarOnline;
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
            public void onClick(View v) {
                InformasiPersyaratanKegiatanActivity.this.finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomTabsIntent is assigned later in onCreate, but clicks are only delivered
                // after onCreate returns, so the intent exists by then.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warming
                mCustomTabsClient = customTabsClient;
                // Asks the browser to initialise ahead of the launch; the flags argument is 0.
                mCustomTabsClient.warmup(0l);

                //Initialize a session as soon as possible
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared; the session field keeps its last value.
                mCustomTabsClient = null;
            }
        };

        //We need to bind to Custom Tabs service and make sure Prewarm() is called
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        //Create an intent which uses the mCustomTabsSession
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
