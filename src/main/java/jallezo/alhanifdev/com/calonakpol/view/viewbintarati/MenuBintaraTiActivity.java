/*
 * Runs the BINTARA TI main menu. onCreate makes the status bar transparent, checks connectivity
 * once, and wires four buttons: QR login splash, timeline, map and the requirements screen.
 * Connectivity results reach showSnack from two places: the direct check at creation, and the
 * listener callback that onResume registers with CheckKoneksi. When offline, showSnack builds a
 * dialog whose OK button runs the check again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarati;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import jallezo.alhanifdev.com.calonakpol.Connectivity.CheckKoneksi;
import jallezo.alhanifdev.com.calonakpol.Connectivity.ConnectivityReceiver;
import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.TimelineViewBintara;
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraTi;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

/**
 * Implements the connectivity listener so that, once onResume registers this instance with
 * CheckKoneksi, network changes arrive in onNetworkConnectionChanged.
 */
public class MenuBintaraTiActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    Button BtnLogin, BtnInformasi, BtnMap;
    TextView txt_menu ;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the shared activity_menu_utama, so the header text is set in code below to
        // mark this menu as BINTARA TI.
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // Checks once at creation. Later changes only arrive through onNetworkConnectionChanged
        // after onResume has registered the listener.
        checkConnection();
        BtnLogin = (Button) findViewById(R.id.btn_login);
        BtnInformasi = (Button) findViewById(R.id.btn_informasi);
        BtnMap = (Button) findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);
        txt_menu.setText("BINTARA TI");
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraTiActivity.this, SplashBintaraTi.class);
                startActivity(intent);

            }
        });
        // BtnTimeline is a field declared further down the class. A method body may use a field
        // before its textual declaration, so this lookup works.
        BtnTimeline = (Button) findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuBintaraTiActivity.this, TimelineViewBintara.class);
                startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuBintaraTiActivity.this, MapsActivityBintaraTi.class);
                startActivity(intent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuBintaraTiActivity.this, PersyaratanKegiatanActivity.class);
                // The formation id is stored as the String "3", not as an int extra.
                intent.putExtra("id_formasi", "3");
                startActivity(intent);
            }
        });
    }

    Button BtnTimeline;
    //check koneksi
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    /**
     * When online, shows a long Toast. When offline, builds an AlertDialog with a TextView as its
     * title and another as its body, instead of the builder's plain title and message. The title
     * is red, centred, 25sp with 50px top padding; the body is black, centred, 18sp.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected){
            Toast.makeText(this,"ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        }else{
            AlertDialog alertDialog = new AlertDialog.Builder(MenuBintaraTiActivity.this).create();
            TextView title = new TextView(MenuBintaraTiActivity.this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            alertDialog.setCustomTitle(title);

            TextView msg = new TextView(MenuBintaraTiActivity.this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);
            // Pressing OK checks again, so each press while still offline opens a fresh dialog.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK",new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which){
                    checkConnection();
                }
            });
            new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }
    /**
     * Registers this activity with the shared CheckKoneksi instance every time it returns to the
     * foreground, not just once in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * KITKAT is API 19 and LOLLIPOP is API 21. On API 19–20 the translucent status flag is set and
     * the layout extends under the status bar. From API 21 the layout still extends under it, but
     * the flag is cleared and the bar is coloured transparent instead. For example, on API 23 the
     * first branch is skipped, the second sets the fullscreen layout, and the third clears
     * FLAG_TRANSLUCENT_STATUS.
     */
    private void transparentToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * ORs the bits in when on is true and ANDs with their complement when it is false, so only the
     * given bits change. The params are then passed back through setAttributes so the window
     * applies them.
     */
    private void setWindowFlag(Activity activity, int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
