package jallezo.alhanifdev.com.calonakpol.view.viewsipss;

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
import jallezo.alhanifdev.com.calonakpol.TimelineViewAkpol;
import jallezo.alhanifdev.com.calonakpol.map.MapsActivitySipss;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

/**
 * SIPSS menu built on the shared main-menu layout. It also receives connectivity changes while in
 * front.
 */
public class MenuSipssActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{
    Button BtnInformasi, BtnTimeline, BtnMap, BtnLogin;
    TextView txt_menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // Checks once at creation. Later changes arrive through onNetworkConnectionChanged after
        // onResume registers this screen.
        checkConnection();
        //  ID BTN
        BtnLogin = (Button) findViewById(R.id.btn_login);
        BtnInformasi = (Button) findViewById(R.id.btn_informasi);
        BtnMap = (Button) findViewById(R.id.btn_map);
        txt_menu = (TextView) findViewById(R.id.text_menu);
        // The layout is shared with other menus, so the heading text is set here.
        txt_menu.setText("SIPSS");
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuSipssActivity.this, SplashSipss.class);
                startActivity(intent);
            }
        });

        BtnTimeline = (Button) findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuSipssActivity.this, TimelineViewAkpol.class);
                startActivity(intent);
            }
        });
        //btn Map
        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuSipssActivity.this, MapsActivitySipss.class);
                startActivity(intent);
            }
        });


        //  ID = 15  -> ID SIPSS
        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuSipssActivity.this, PersyaratanKegiatanActivity.class);
                // The key and the String type must match what PersyaratanKegiatanActivity reads.
                intent.putExtra("id_formasi","15");
                startActivity(intent);
            }
        });



    }
    //    ------------------------CEK_KONEKSI

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * When offline, a modal dialog opens. Its OK button runs the check again, so a new dialog
     * appears each time until the connection returns.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {

            AlertDialog alertDialog = new AlertDialog.Builder(MenuSipssActivity.this).create();

// Setting Dialog Title
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            alertDialog.setCustomTitle(title);
            TextView msg = new TextView(this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });
            Dialog dlg = new Dialog(getApplicationContext());
            dlg = alertDialog;
            dlg.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume so network changes reach this screen whenever it comes back
        // to the foreground.
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Lets the content draw behind a transparent status bar.
     */
    private void transparentToolbar() {
        // For API Level 19 and 20
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(MenuSipssActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // For API Level 19 & Above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FULLSCREEN lets the layout extend under the status bar. LAYOUT_STABLE keeps the
            // insets from shifting when the bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // For API Level 21 & Above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_TRANSLUCENT_STATUS overrides setStatusBarColor, so it is cleared before the
            // color is set to transparent.
            setWindowFlag(MenuSipssActivity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears only the given bits and leaves the other flags untouched. Example: flags
     * 0x0500 with bits 0x04000000 turned on gives 0x04000500. The change applies only once the
     * params are passed back through setAttributes.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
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
