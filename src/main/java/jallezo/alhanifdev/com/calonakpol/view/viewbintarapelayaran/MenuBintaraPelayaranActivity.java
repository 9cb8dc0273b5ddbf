/*
 * Shows the main menu for the Bintara Pelayaran track. It draws the screen full-screen under a
 * transparent status bar, checks the network once, sets the heading text and wires four buttons
 * that each open another screen. Network feedback reaches showSnack by two paths: the one-off
 * check in onCreate, and the CheckKoneksi listener registered in onResume, which calls
 * onNetworkConnectionChanged. setWindowFlag is used only by transparentToolbar.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapelayaran;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraPelayaran;

public class MenuBintaraPelayaranActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    Button BtnLogin;
    Button BtnTimeline,BtnInformasi, BtnMap;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // Reports the current network state at once. The dialog does not block, so the button
        // setup below still runs when offline.
        checkConnection();


        //login button di menu
        BtnLogin = findViewById(R.id.btn_login);
        BtnInformasi = findViewById(R.id.btn_informasi);
        BtnMap = findViewById(R.id.btn_map);

        txt_menu = findViewById(R.id.text_menu);
        // The heading is set in code rather than taken from the layout; this text is what labels
        // the screen as the Bintara Pelayaran menu.
        txt_menu.setText("BINTARA PELAYARAN");

        // Login does not go straight to scanning; it opens SplashBintaraPelayaran first.
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraPelayaranActivity.this, SplashBintaraPelayaran.class);
                MenuBintaraPelayaranActivity.this.startActivity(intent);

            }
        });

        // The timeline button is looked up here, next to its listener, rather than with the other
        // buttons above.
        BtnTimeline = findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuBintaraPelayaranActivity.this, TimelineViewBintara.class);
                MenuBintaraPelayaranActivity.this.startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraPelayaranActivity.this, MapsActivityBintaraPelayaran.class);
                MenuBintaraPelayaranActivity.this.startActivity(intent);

            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraPelayaranActivity.this, InformasiPersyaratanKegiatanActivity.class);
                MenuBintaraPelayaranActivity.this.startActivity(intent);

            }
        });


    }


    //Method untuk cek koneksi internet
    private void checkConnection() {
        // Reads the state once through the static ConnectivityReceiver.isConnected; later changes
        // arrive through onNetworkConnectionChanged instead.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    // Method untuk menampilkan dialog jika tidak ada koneksi
    private void showSnack(boolean isConnected) {
        // When connected, only a toast is shown; when offline, an alert is built with custom title
        // and message views.
        if (isConnected) {
            Toast.makeText(MenuBintaraPelayaranActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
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


            // OK re-runs the check: if the network is still down a fresh dialog appears, and if it
            // is back a toast is shown instead.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();

                }
            });
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    private void transparentToolbar() {
        // On API 19 and 20 only, the translucent status flag is set, because a transparent status
        // bar colour can only be set from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 on, content is laid out behind the status bar while the insets stay
            // stable.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flag is cleared again and the bar colour is set to
            // transparent instead.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    // FUNGSI PEMBANTU UNTUK TRANSPARENT TOOLBAR
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the given bits. For example, flags 0x0C with bits 0x04 stay 0x0C
        // when on and become 0x08 when off.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // Writing the params back is what makes the window apply the changed flags.
        win.setAttributes(winParams);
    }

}
