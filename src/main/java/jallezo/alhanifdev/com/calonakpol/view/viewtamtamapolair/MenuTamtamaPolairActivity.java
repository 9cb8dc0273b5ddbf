/*
 * Presents the menu screen for the TAMTAMA POLAIR track, whose four buttons each open another
 * screen: the QR login splash, the timeline, the map, and the requirements screen with a fixed
 * formation id. On creation it makes the status bar transparent and checks connectivity once.
 * While resumed, it registers itself with the CheckKoneksi singleton so that later network changes
 * reach onNetworkConnectionChanged. Both paths end in showSnack, which shows a toast when
 * connected and a dialog when not, and the dialog's OK button loops back into checkConnection.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair;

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
import jallezo.alhanifdev.com.calonakpol.TimelineViewTamtama;
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuTamtamaPolairActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * All four buttons are looked up in onCreate after setContentView; BtnTimeline is looked up
     * later than the others, just before its own listener is attached.
     */
    Button BtnLogin,BtnInformasi,BtnMap,BtnTimeline;
    TextView txt_menu;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // Runs before any view is looked up, so an offline dialog can be shown while the buttons
        // are still being wired; it reads ConnectivityReceiver.isConnected once and does not wait
        // for the user.
        checkConnection();
        BtnLogin = (Button)findViewById(R.id.btn_login);
        BtnInformasi = (Button)findViewById(R.id.btn_informasi);
        BtnMap = (Button)findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);
        // Overwrites whatever text the layout gives text_menu, so this label is set in code rather
        // than by the layout.
        txt_menu.setText("TAMTAMA POLAIR");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuTamtamaPolairActivity.this, SplashTamtamaPolair.class);
                startActivity(i);
            }
        });

        BtnTimeline = (Button)findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuTamtamaPolairActivity.this, TimelineViewTamtama.class);
                startActivity(i);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuTamtamaPolairActivity.this, MapsActivityTamtamaPolair.class);
                startActivity(i);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuTamtamaPolairActivity.this, PersyaratanKegiatanActivity.class);
                // The formation id is stored as the String "14" under id_formasi, not as an int,
                // so the receiving screen has to read it back as a String extra.
                i.putExtra("id_formasi","14");
                startActivity(i);
            }
        });

    }

    /**
     * Reads the current state synchronously and hands it to showSnack. It is also called from the
     * offline dialog's OK button, so each press re-checks and may open a fresh dialog.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    /**
     * Shows a long toast when connected; otherwise it builds an AlertDialog whose title and body
     * are TextViews created in code rather than taken from a layout.
     */
    private void showSnack(boolean isConnected) {

        if (isConnected) {

            Toast.makeText(this,"ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        } else {

            final AlertDialog ad = new AlertDialog.Builder(this).create();
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            ad.setCustomTitle(title);

            TextView msg = new TextView(this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            ad.setView(msg);

            // OK dismisses the dialog and calls checkConnection again; if the network is still
            // down, that call opens another dialog of the same kind.
            ad.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });

            Dialog dialog = new Dialog(getApplicationContext());
            ad.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering on every resume keeps the singleton's listener pointed at this activity
        // whenever it comes to the front.
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Chooses flags by API level. On 19 and 20 the first two branches run, giving a translucent
     * status bar with the layout drawn behind it. On 21 and up the second and third run, which
     * clear the translucent flag and paint the status bar transparent instead. Below 19 nothing
     * changes.
     */
    private void transparentToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Sets or clears the given bits in the window's layout flags and writes the parameters back
     * with setAttributes so that the change takes effect. For example, flags 0110 with bits 0010
     * and on=false becomes 0100, and with on=true it stays 0110.
     */
    private void setWindowFlag(Activity activity, final int bits,
                               boolean on) {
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
