/*
 * The menu screen for this formation. It loads the shared menu layout, gives it its own title
 * text, makes the status bar transparent, checks the network once, and wires the buttons so each
 * one opens another screen. The connectivity result always goes through showSnack. That happens
 * once at creation and again whenever the CheckKoneksi listener registered in onResume reports a
 * change. Tapping OK on the offline dialog runs the check again, so a new dialog appears for as
 * long as the device stays offline.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaratataboga;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraTataBoga;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraTataBogaActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    Button  BtnLogin,BtnTimeline,BtnInformasi, BtnMap;
    TextView txt_menu;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is shared by the menu screens, so only the label set below marks this screen
        // as this formation's menu.
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // This check must run after setContentView because the toast or dialog it shows needs the
        // activity window to exist.
        checkConnection();


        BtnLogin = (Button) findViewById(R.id.btn_login);
        BtnInformasi = (Button) findViewById(R.id.btn_informasi);
        BtnMap  = (Button) findViewById(R.id.btn_map);
        txt_menu = (TextView) findViewById(R.id.text_menu);
        txt_menu.setText("BINTARA TATA BOGA");


        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraTataBogaActivity.this,SplashBintaraTataBoga.class);
                startActivity(intent);

            }
        });
        // The timeline button is looked up here instead of with the others, and this lookup must
        // come before setOnClickListener, or the field would still be null.
        BtnTimeline=(Button) findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraTataBogaActivity.this,TimelineViewBintara.class);
                startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraTataBogaActivity.this,MapsActivityBintaraTataBoga.class);
                startActivity(intent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(MenuBintaraTataBogaActivity.this, PersyaratanKegiatanActivity.class);
                // The formation id is put as a String extra, so the receiver must read it with
                // getStringExtra; getIntExtra would return its default value instead.
                intent.putExtra("id_formasi","8");
                startActivity(intent);
            }
        });

    }

    /**
     * Reads the static connectivity state from ConnectivityReceiver and passes it to showSnack,
     * the same path the listener callback uses.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * When connected, a long toast is shown. Otherwise an AlertDialog is built with a red, centred
     * title view and a black message view, both created in code instead of inflated.
     */
    private void showSnack(boolean cekKoneksi) {
        if (cekKoneksi) {
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            TextView textViewTitle = new TextView(this);
            textViewTitle.setText("Cek Koneksi Jaringan Anda");
            textViewTitle.setPadding(10, 50, 10, 10);
            textViewTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            textViewTitle.setTextColor(Color.RED);
            textViewTitle.setTextSize(25);

            dialog.setCustomTitle(textViewTitle);

            TextView myMsg = new TextView(this);
            myMsg.setText("....Tidak Ada Koneksi Internet....");
            myMsg.setTextSize(18);
            myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg.setTextColor(Color.BLACK);
            dialog.setView(myMsg);

            // By default an AlertDialog button closes the dialog, and the callback then runs the
            // check again: while still offline a fresh dialog is built and shown, and once online
            // a toast appears instead.
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();
                }
            });
           final  Dialog dialog2 = new Dialog(getApplicationContext());
            dialog.show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registering on each resume keeps this activity as the receiver of
        // onNetworkConnectionChanged whenever it returns to the foreground.
        CheckKoneksi.getInstance().setConnectivityListener(this);

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * On API 19–20 the translucent-status flag is set. From 19 on, the stable and fullscreen flags
     * let the layout draw behind the status bar. From 21 on, the translucent flag is cleared,
     * because setStatusBarColor has no effect while that flag is set, and the bar is then made
     * transparent.
     */
    private void transparentToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Sets or clears the given bits in the window's flags. For example, with on false and flags
     * equal to bits, flags & ~bits gives 0. Changing the LayoutParams object does nothing until
     * setAttributes writes it back to the window.
     */
    private void setWindowFlag( Activity activity, final int bits, boolean on) {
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
