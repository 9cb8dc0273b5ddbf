/*
 * Shows a bundled requirements page in a WebView and opens the online registration site in a
 * Custom Tab when the button is tapped. onCreate binds to the Custom Tabs service of the browser
 * package in CUSTOM_TAB_PACKAGE_NAME and builds one launch intent that every tap reuses. The
 * service callback stores the client, warms it up and opens a session. onDestroy unbinds only if
 * the bind call reported success.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari;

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
    private WebView webView;
    /**
     * A local asset page loaded into the WebView, so it needs no network access.
     */
    private String postURL = "file:///android_asset/persyaratan_bintara_tata_boga.html";

    // Package name for the Chrome channel the client wants to establish a connection.
    final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";

    /**
     * Parsed into a Uri anew on each tap of the registration button.
     */
    final String websiteURL ="https://penerimaan.polri.go.id/index.php/home/seleksiform/13";

    // ใช้สำหรับสร้าง URL ที่ต้องการเปิด ใน Custom Tab Activity
    CustomTabsIntent mCustomTabsIntent;

    // จัดการการเชื่อมต่ออินสแตนซ์ของ CustomTabsClient เพื่อสื่อสารกับ Service อื่นๆ
    CustomTabsClient mCustomTabsClient;

    // เก็บการเชื่อมต่อระหว่าง application กับ CustomTabsService
    CustomTabsSession mCustomTabsSession;

    // ใช้เชื่อมต่อระหว่าง Client กับ Service
    CustomTabsServiceConnection mCustomTabsServiceConnection;
    /**
     * The boolean returned by bindCustomTabsService; it is false when the package offers no such
     * service, and onDestroy then skips unbinding.
     */
    boolean mCustomTabsServiceBound;

    Button BtnDaftarOnline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informasi_persyaratan_kegiatan);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        BtnDaftarOnline = (Button)findViewById(R.id.btn_daftar_online);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BtnDaftarOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mCustomTabsIntent is assigned at the end of onCreate, and a tap can only arrive
                // after onCreate returns, so it is set by the time this runs.
                mCustomTabsIntent.launchUrl(InformasiPersyaratanKegiatanActivity.this,
                        Uri.parse(websiteURL));
            }
        });

        this.webView = (WebView) findViewById(R.id.webview_informasi_pedaftaran);
        this.webView.loadUrl(postURL);


        mCustomTabsServiceConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
                // Arrives asynchronously after the bind. The client is kept so the session can be
                // opened from it immediately.
                mCustomTabsClient = customTabsClient;

                //Pre-warming
                mCustomTabsClient.warmup(0L);
                // Initialize a session as soon as we have the client object.
                mCustomTabsSession = mCustomTabsClient.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Drops the client reference; the stored session and the already-built intent are
                // left as they are.
                mCustomTabsClient = null;
            }
        };

        // bindCustomTabsService (Context context, String packagename, CustomTabsServiceConnection connection)
        // ทำการผูกกับ เซอร์วิส ด้วย packagename ตรงนี้ เราใช้ CrhomeBrowser ตาม global variable ข้างบน
        mCustomTabsServiceBound = CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, mCustomTabsServiceConnection);


        // Build a CustomTabIntent
        CustomTabsIntent.Builder mBuilder = new CustomTabsIntent.Builder(mCustomTabsSession);
        // Shows the page title in the tab's toolbar and tints the toolbar with the app's
        // colorPrimaryDark resource.
        mBuilder.setShowTitle(true);
        mBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        mCustomTabsIntent = mBuilder.build();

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
