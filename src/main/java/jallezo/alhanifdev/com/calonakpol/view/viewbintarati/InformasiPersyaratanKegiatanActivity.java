/*
 * Shows the admission requirements from a bundled HTML asset in a WebView, and opens the online
 * registration site in a Custom Tab when the button is pressed. onCreate binds to the Custom Tabs
 * service of the fixed browser package. The connection callback warms that browser up and opens a
 * session. onDestroy unbinds only if the bind request was accepted.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarati;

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
     * A local file URL read from the app's assets folder rather than fetched from the network.
     */
    private String postURL  = "file:///android_asset/persyaratan_bintarati.html";

    CustomTabsClient mCustomTabsClient;
    CustomTabsIntent mCustomTabsIntent;
    CustomTabsSession mCustomTabsSession;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService: true when the bind request was accepted. It is
     * the only guard for the unbind in onDestroy.
     */
    boolean mCustomTabsServiceBound;
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/6";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(myToolbar);

        BtnDaftarOnline = (Button) findViewById(R.id.btn_daftar_online);

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the intent built at the end of onCreate. Clicks are delivered only after
                // onCreate returns, so the intent is set by the time this runs.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                mCustomTabsClient = customTabsClient;
                // warmup(0L) asks the browser to preload with no flags. The session created next
                // is stored in mCustomTabsSession.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared on disconnect; the session field keeps its last
                // value.
                mCustomTabsClient = null;
            }
        };

        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
        // The tab shows the page title, and its toolbar uses the app's colorPrimaryDark colour
        // resource.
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
