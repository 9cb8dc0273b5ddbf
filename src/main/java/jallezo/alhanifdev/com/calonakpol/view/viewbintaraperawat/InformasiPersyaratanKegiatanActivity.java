/*
 * Shows a bundled HTML page in a WebView and offers a button that opens an online registration
 * site in a Custom Tab. onCreate binds to the Custom Tabs service of a fixed browser package and
 * builds the CustomTabsIntent that the button launches. onDestroy unbinds only if that bind
 * succeeded.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraperawat;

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
    CustomTabsClient mCustomTabsClient;
    CustomTabsSession mCustomTabsSession;
    CustomTabsIntent mCustomTabsIntent;
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    boolean mCustomTabsServiceBound;

    /**
     * The package whose Custom Tabs service is bound. If it is not installed, binding returns
     * false and onDestroy skips the unbind.
     */
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    final String websiteURL = "https://penerimaan.polri.go.id/index.php/home/seleksiform/12";
    private WebView webView;
    private String postURL = "file:///android_asset/persyaratan_bintara_perawat.html";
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
            public void onClick(View v) {
                finish();
            }
        });


        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the intent built at the end of onCreate, which exists before any click can
                // arrive.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this, Uri.parse(websiteURL));


            }
        });


        webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        webView.loadUrl(this.postURL);



        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {

                //Pre-warming
                mCustomTabsClient = client;
                // warmup starts the browser process early so the tab opens faster; 0L is the flags
                // argument.
                mCustomTabsClient.warmup(0L);

                //Initialize a session as soon as possible.
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
                //This is called when the connection to the Chrome custom tabs service is lost.
                // Therefore, it's advised to release any related objects and connection.
                mCustomTabsClient = null;
            }
        };

        // Binding is asynchronous. The connection callbacks above fire later, and the return value
        // only says whether the bind request was accepted.
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);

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
            // unbindService throws IllegalArgumentException for a connection that was never bound,
            // hence the guard.
            unbindService(mCustomTabsServiceConnection);
        }
    }
}
