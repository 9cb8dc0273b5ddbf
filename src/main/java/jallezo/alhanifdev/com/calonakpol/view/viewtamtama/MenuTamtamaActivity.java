/*
 * Serves as the Tamtama menu screen: four buttons open the login splash, the requirements screen,
 * the timeline and the map. onCreate first makes the status bar transparent, with the layout drawn
 * behind it, and then checks connectivity. An offline state shows a dialog whose OK button checks
 * again. onResume registers the screen with CheckKoneksi so that later network changes reach
 * showSnack.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtama;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityTamtama;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuTamtamaActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    Button BtnLogin, BtnInformasi, BtnTimeline, BtnMap;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);

        // Runs after setContentView so the window flags apply to the window that is already set
        // up.
        transparentToolbar();
        checkConnection();

        BtnLogin = (Button)findViewById(R.id.btn_login);
        BtnInformasi = (Button)findViewById(R.id.btn_informasi);
        BtnMap = (Button)findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);
        // The same menu layout is used with this header text set at runtime.
        txt_menu.setText("TAMTAMA BRIMOB");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login starts at SplashTamtama rather than opening a form directly.
                Intent intent = new Intent(MenuTamtamaActivity.this, SplashTamtama.class);
                startActivity(intent);
            }
        });

        BtnTimeline = (Button)findViewById(R.id.btn_timeline);

        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuTamtamaActivity.this, TimelineViewTamtama.class);
                startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuTamtamaActivity.this, MapsActivityTamtama.class);
                startActivity(intent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuTamtamaActivity.this, PersyaratanKegiatanActivity.class);
                // The requirements screen receives "id_formasi" as the string "13".
                intent.putExtra("id_formasi", "13");
                startActivity(intent);
            }
        });

    }

    private void checkConnection() {
        // Reads the current state once; later changes arrive through onNetworkConnectionChanged.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing a dialog when there is no connection
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(MenuTamtamaActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }
        else {
            AlertDialog alertDialog = new AlertDialog.Builder(MenuTamtamaActivity.this).create();

            TextView tv1 = new TextView(MenuTamtamaActivity.this);
            tv1.setText("Cek Koneksi Jaringan Anda");
            tv1.setPadding(10,50,10,10);
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setTextColor(Color.RED );
            tv1.setTextSize(25);
            alertDialog.setCustomTitle(tv1);

            TextView tv2 = new TextView(MenuTamtamaActivity.this);
            tv2.setText("....Tidak Ada Koneksi Internet....");
            tv2.setTextSize(18);
            tv2.setGravity(Gravity.CENTER_HORIZONTAL);
            tv2.setTextColor(Color.BLACK);

            alertDialog.setView(tv2);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // OK checks again. While the device stays offline, each press builds and shows
                    // a new dialog.
                    checkConnection();
                }
            });
            Dialog dialogs = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on every resume, so the listener is this screen whenever it is in front.
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Chooses flags by API level. Levels 19–20 get a translucent status bar. Level 19 and above
     * lay content out behind the status bar. Level 21 and above drop the translucency and paint
     * the bar fully transparent.
     */
    private void transparentToolbar() {
        // True only on API 19 and 20, where the translucent flag is the way to see through the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN draws content under the status bar, so the
            // layout must leave room for it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
            // cleared first.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears one flag bit and leaves the others unchanged. For example, if flags are
     * 0x04000100 and bit is 0x04000000, on gives 0x04000100 and off gives 0x00000100.
     */
    private void setWindowFlag(Activity activity, final int bit, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bit;
        } else {
            layoutParams.flags &= ~bit;
        }
        // Changes to the attributes object take effect only once it is written back to the window.
        window.setAttributes(layoutParams);
    }
}
