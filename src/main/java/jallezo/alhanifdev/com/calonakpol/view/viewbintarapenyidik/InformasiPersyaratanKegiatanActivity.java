/*
 * Shows a requirements page bundled in the app's assets in a WebView, and opens the online
 * registration site in a Custom Tab when the button is pressed. onCreate binds to the Custom Tabs
 * service of the configured browser package, warms it up and opens a session once connected, then
 * builds the tab intent with a title and the app's dark primary toolbar colour. onDestroy unbinds
 * only if the bind succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik;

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
     * An asset URL, so the page loads from inside the app package with no network access.
     */
    private String postURL = "file:///android_asset/persyaratan_bintara_tata_boga.html";
    CustomTabsSession mCustomTabsSession;
    CustomTabsClient mCustomTabsClient;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    boolean mCustomTabsServiceBound;
    CustomTabsIntent mCustomTabsIntent;
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/13";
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
            public void onClick(View v) {
                finish();
            }
        });


        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the intent built at the end of onCreate. Clicks can only arrive after
                // onCreate returns, so the intent is set by then.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });
        webView=(WebView)findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warming
                mCustomTabsClient = customTabsClient;
                // The warm-up with flags 0 and the session with no callback run only after the
                // service connects, which happens asynchronously after the bind call.
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                mCustomTabsClient = null;
            }
        };

        // Records whether the bind was accepted. onDestroy relies on this because unbinding a
        // connection that was never bound throws IllegalArgumentException.
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        //Initialize a CustomTabsIntent.
        mCustomTabsIntent = new CustomTabsIntent.Builder(mCustomTabsSession)
                .setShowTitle(true)
                .setToolbarColor(ContextCompat.getColor
                        (InformasiPersyaratanKegiatanActivity.this, R.color.colorPrimaryDark))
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
