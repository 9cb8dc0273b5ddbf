/*
 * Shows a requirements page from a bundled HTML asset in a WebView, and offers a button that opens
 * the online registration page in a Custom Tab. In onCreate it binds to the Custom Tabs service of
 * the browser package in CUSTOM_TAB_PACKAGE_NAME, and once connected the client warms up the
 * browser and opens a session. The intent the button launches is built once at the end of
 * onCreate. onDestroy releases the binding only if bindCustomTabsService reported success.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraDakwahIslam;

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

    CustomTabsIntent mCustomTabsIntent;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService; onDestroy unbinds only when this is true, because
     * unbindService throws for a connection that was never bound.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    Button BtnDaftarOnline;
    //The custom tab's package name
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    //The website that will open
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/11";
    private WebView webView;

    private String postURL = "file:///android_asset/persyaratan_bintara_dakwah_islam.html";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        BtnDaftarOnline = findViewById(R.id.btn_daftar_online);

        // The back arrow just finishes this activity, returning to whichever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clicks can only arrive after onCreate returns, and by then mCustomTabsIntent has been
        // assigned at the end of onCreate.
        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Launch website on custom tab
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });


        webView = findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        // These callbacks arrive only after a successful bind; mCustomTabsClient stays null until
        // then and is set back to null when the service disconnects.
        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            //Called when the service is connected to the app
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warming helps the browser establish a connection ahead of the actual connection with the URL.
                mCustomTabsClient = customTabsClient;
                // The 0L argument passes no warmup flags.
                mCustomTabsClient.warmup(0L);
                // Passing null creates a session with no navigation callback, so page events in
                // the tab are not reported back here.
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                mCustomTabsClient = null;
            }
        };

        //Bind to the remote service running a custom tab activity
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        // Builds the single intent reused by every button press, with the page title shown and the
        // toolbar tinted with colorPrimaryDark.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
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
