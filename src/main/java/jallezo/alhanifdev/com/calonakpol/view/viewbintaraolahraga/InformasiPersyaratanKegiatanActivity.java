/*
 * Shows the entry requirements from an HTML page bundled in the app's assets, and opens the online
 * registration site in a Custom Tab when the button is pressed. onCreate binds to the Custom Tabs
 * service of the browser package named by CUSTOM_TAB_PACKAGE_NAME. When that service connects, the
 * client is warmed up and a session is created, and onDestroy unbinds only if the bind succeeded.
 * The CustomTabsIntent is built once in onCreate and reused by every button press.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraolahraga;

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
    /**
     * Holds what bindCustomTabsService returned. It is false when the package is absent or offers
     * no Custom Tabs service, and then onDestroy must not unbind.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsIntent mCustomTabsIntent;
    Button BtnDaftarOnline;
    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_bintara_tata_boga.html";
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/13" ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        BtnDaftarOnline= (Button) findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView)findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            // Runs later, once the service connects. warmup(0L) passes no flags and lets the
            // browser start itself before the first launch.
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warm the browser.
                mCustomTabsClient = customTabsClient;
                mCustomTabsClient.warmup(0L);
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client is cleared; the session and the built intent are kept.
                mCustomTabsClient = null;
            }
        };

        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this,CUSTOM_TAB_PACKAGE_NAME,mCustomTabsServiceConnection);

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
