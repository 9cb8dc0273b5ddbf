/*
 * Shows the tata boga requirements from a bundled HTML asset in a WebView, and has a button that
 * opens the online registration site in a Custom Tab. onCreate binds to the Custom Tabs service of
 * the named browser package; when the service connects, the client is warmed up and a session is
 * created. The CustomTabsIntent that the button launches is built in onCreate, and onDestroy
 * unbinds the service when the bind succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaratataboga;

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

public class InformasiPersyaratanKegiatanActivity extends AppCompatActivity{

    Button BtnDaftarOnline;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * Holds the result of bindCustomTabsService; onDestroy unbinds only when it is true.
     */
    boolean mCustomTabsServiceBound;
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsIntent mCustomTabsIntent;
    /**
     * The browser package whose Custom Tabs service this screen binds to.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/13";

    private WebView webView;
    /**
     * A page packaged with the app, so the requirements show without a network connection.
     */
    private String postURL = "file:///android_asset/persyaratan_bintara_tata_boga.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);
        Toolbar toolbar = findViewById(R.id.toolbar);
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
                // The click can only happen after onCreate has finished, so the intent built at
                // the end of onCreate already exists.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));
            }
        });

        webView = (WebView)findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(postURL);

        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient customTabsClient) {
                mCustomTabsClient = customTabsClient;
                // Asks the browser to start up ahead of time; 0L passes no flags.
                mCustomTabsClient.warmup(0L);
                // The session has no navigation callback (null).
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client reference is dropped; the session field keeps its old value.
                mCustomTabsClient = null;
            }
        };

        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);
        // Shows the page title, and colours the toolbar with the app's colorPrimaryDark.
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
