/*
 * Shows the registration requirements from a bundled HTML asset in a WebView. A button opens the
 * online registration page in a Custom Tab. onCreate asks to bind the Custom Tabs service of the
 * Chrome package; the connection callback warms up the browser and creates a session, while the
 * tab intent itself is built right after the bind request. onDestroy releases the binding only
 * when that request reported success.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarateknologitekstil;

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

    private WebView webView;
    private String postURL       = "file:///android_asset/persyaratan_bintara_teknologi_tekstil.html";
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * True only when bindCustomTabsService accepted the bind; onDestroy checks it before
     * unbinding.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/10";
    CustomTabsIntent mCustomTabsIntent;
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
            public void onClick(View view) {
                finish();
            }
        });

        // The click uses mCustomTabsIntent, which is assigned at the end of onCreate, before any
        // click can be delivered.
        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open url
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });
        webView = findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

       //custom tab stuff

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                //Pre-warming
                mCustomTabsClient = customTabsClient;
                // Warmup with flags 0 asks the browser to prepare its process ahead of the first
                // launch.
                mCustomTabsClient.warmup(0L);

                //Initialize a session as soon as possible
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Only the client reference is dropped; the session reference is left as it was.
                mCustomTabsClient = null;
            }
        };

        // The builder below reads mCustomTabsSession as it stands at this moment. A session
        // created later by the connection callback does not change the intent already built.
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this,CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

        //initialize builder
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
