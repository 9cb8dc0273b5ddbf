/*
 * Shows the Akpol requirements from an HTML file bundled in the app's assets, and opens the online
 * registration page in a Custom Tab when the button is pressed. onCreate loads the asset into the
 * WebView, binds to the Custom Tabs service of the package in CUSTOM_TAB_PACKAGE_NAME, and builds
 * the CustomTabsIntent that the button later launches. When the service connects, the callback
 * warms up the browser and opens a session. onDestroy unbinds only if the bind reported success.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewakpol;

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
    /**
     * Path inside the APK's assets folder, loaded by the WebView without any network access.
     */
    private String postURL = "file:///android_asset/persyaratan_akpol.html";

    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    CustomTabsIntent mCustomTabsIntent;
    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Result of the bind call; it keeps onDestroy from unbinding a connection that was never made.
     */
    boolean mCustomTabsServiceBound;
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        BtnDaftarOnline = (Button) findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the intent built at the end of onCreate; a click can only arrive after
                // onCreate has returned, so the field is set by then.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });


        webView = (WebView)findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        // Optimization of Custom Tabs

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {

                mCustomTabsClient = customTabsClient;
                // Asks the connected browser to start up in advance; 0L passes no flags.
                mCustomTabsClient.warmup(0L);
                // Passing null opens the session without a navigation callback.
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared; the session and the already built intent stay as
                // they were.
                mCustomTabsClient = null;

            }
        };

        // Binding the Custom Tabs Service Connection

        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(InformasiPersyaratanKegiatanActivity.this, CUSTOM_TAB_PACKAGE_NAME,
                mCustomTabsServiceConnection);

        // Built from mCustomTabsSession as it holds when onCreate reaches this line, since that
        // field is only set later by the asynchronous connection callback; the toolbar uses the
        // app's dark primary color.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor(InformasiPersyaratanKegiatanActivity.this,
                        R.color.colorPrimaryDark))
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
