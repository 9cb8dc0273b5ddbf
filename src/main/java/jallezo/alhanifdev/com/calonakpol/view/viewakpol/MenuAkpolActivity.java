/*
 * Entry menu for the Akpol section: four buttons each start another screen (login splash,
 * timeline, map, requirements). Connectivity is checked once in onCreate and again on every change
 * reported to the listener that onResume registers with CheckKoneksi. Offline state opens a dialog
 * whose OK button rechecks. transparentToolbar sets window flags by API level so the layout draws
 * under a transparent status bar.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewakpol;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityAkpol;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuAkpolActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    Button BtnLogin, BtnInformasi, BtnMap, BtnTimeline;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        // Called after setContentView so the flags apply to the window that shows this layout.
        transparentToolbar();

        checkConnection();

        BtnLogin = (Button) findViewById(R.id.btn_login);
        BtnInformasi = (Button) findViewById(R.id.btn_informasi);
        BtnMap = (Button) findViewById(R.id.btn_map);

        txt_menu = (TextView) findViewById(R.id.text_menu);
        txt_menu.setText("TARUNA AKPOL");


        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuAkpolActivity.this, SplashAkpol.class);
                startActivity(intent);
            }
        });

        // Looked up separately from the other buttons but bound the same way before its listener
        // is set.
        BtnTimeline = (Button) findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MenuAkpolActivity.this, TimelineViewAkpol.class);
                startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(MenuAkpolActivity.this, MapsActivityAkpol.class);
                startActivity(intent);
            }
        });


        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuAkpolActivity.this, PersyaratanKegiatanActivity.class);
                // The value goes in as a String, so the receiving screen must read it with
                // getStringExtra; getIntExtra would return its default.
                intent.putExtra("id_formasi", "16");
                startActivity(intent);
            }
        });

    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing the connection status; a dialog when offline
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(MenuAkpolActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            // Built fresh on each offline report, so repeated change events can stack several
            // dialogs.
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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

            // OK calls checkConnection again, which shows a new dialog if still offline or a toast
            // once online.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });

            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }


    }

    /**
     * Registration is repeated on each resume so connectivity events reach this screen whenever it
     * returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    private void transparentToolbar() {
        // On API 19 to 20 only, the translucent status flag lets content draw under the status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // From API 19 up, layout runs behind the status bar while stable insets keep the layout
        // from jumping when bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // From API 21 up, the translucent flag is cleared and the status bar color set transparent
        // instead. On API 23, for example, only this block and the one above run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Reads the window's attributes, sets or clears the given bits, and writes them back. For
     * example, flags 0b0110 with bits 0b0100 and on = false gives 0b0010.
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
