/*
 * Shows the registration requirements from a local HTML page in a WebView and opens the online
 * registration site in a Chrome Custom Tab when the button is pressed. onCreate binds to the
 * Custom Tabs service of the Chrome package and stores the client and session when the connection
 * arrives. It also builds the tab intent the button uses, and onDestroy unbinds only if the bind
 * succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia;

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

    /**
     * Binding targets only this package; if it is absent, bindCustomTabsService returns false and
     * no warm-up happens, while the tab intent is still built.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/9";
    CustomTabsIntent mCustomTabsIntent;
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    boolean mCustomTabsServiceBound;
    Button BtnDaftarOnline;

    private WebView webView;

    private String postURL = "file:///android_asset/persyaratan_bintarakimia.html";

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
            public void onClick(View v) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomTabsIntent is assigned later in onCreate, but a click can only arrive
                // after onCreate returns, so it is set by then.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        // The connection callbacks arrive on the main thread after onCreate returns, so the intent
        // built below sees mCustomTabsSession still null and is not tied to the session created
        // here.
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                //Pre-warming
                mCustomTabsClient = client;
                // warmup(0L) passes no flags; the session made next is stored in
                // mCustomTabsSession.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mCustomTabsClient = null;
            }
        };

        //Binding Service
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        //Initialize a CustomTabsIntent.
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
            // unbindService throws IllegalArgumentException for a connection that was never bound,
            // so the flag guards this call.
            unbindService(mCustomTabsServiceConnection);
        }
    }
}
