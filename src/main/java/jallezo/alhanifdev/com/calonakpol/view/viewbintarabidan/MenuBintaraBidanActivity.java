/*
 * Entry menu for the Bintara Bidan track. Each button starts another screen: the login splash, the
 * timeline, the map, or the requirements screen with id_formasi "11". The window is made to draw
 * under a transparent status bar. Connectivity is checked on create and then followed through a
 * listener registered in onResume, with a toast when online and a dialog when offline.
 * HasilNilaiBintaraBidan returns to this screen after a successful logout.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarabidan;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraBidan;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraBidanActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    Button BtnLogin, BtnInformasi, BtnMap, BtnTimeline;
    TextView txt_menu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        // Runs before any view is bound because it only changes window flags and system UI
        // visibility.
        transparentToolbar();
        checkConnection();

        BtnLogin = findViewById(R.id.btn_login);
        BtnInformasi = findViewById(R.id.btn_informasi);
        BtnMap = findViewById(R.id.btn_map);

        txt_menu = findViewById(R.id.text_menu);
        // The shared menu layout gets its heading text set here.
        txt_menu.setText("BINTARA BIDAN");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraBidanActivity.this, SplashBintaraBidan.class);
                MenuBintaraBidanActivity.this.startActivity(intent);
            }//login selection menu Bintara Bidan
        });

        BtnTimeline = findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraBidanActivity.this, TimelineViewBintara.class);
                MenuBintaraBidanActivity.this.startActivity(intent);
            }//Timeline selection menu Bintara Bidan
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraBidanActivity.this, MapsActivityBintaraBidan.class);
                MenuBintaraBidanActivity.this.startActivity(intent);
            }//Map selection menu Bintara Bidan
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraBidanActivity.this, PersyaratanKegiatanActivity.class);
                // Passed as a String extra under the key "id_formasi", so the receiving screen has
                // to read it as a String.
                intent.putExtra("id_formasi", "11");
                MenuBintaraBidanActivity.this.startActivity(intent);
            }//Informasi persyaratan
        });
    }

    // Method to manually check connection status
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing a dialog when there is no connection
    private void showSnack(boolean isConnected) {

        // When online this shows a long toast; otherwise it builds a dialog with a red 25 sp title
        // and an 18 sp message.
        if(isConnected)
        {
            Toast.makeText(this,"ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }
        else {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.RED);
            title.setTextSize(50f / 2);
            alertDialog.setCustomTitle(title);

            TextView msg = new TextView(this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(36f / 2);
            msg.setGravity(Gravity.CENTER);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Each OK tap checks again, so while the device stays offline every tap opens
                    // a fresh dialog.
                    checkConnection();
                }});
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }


    /**
     * The branches overlap by API level. On API 19–20 the translucent-status flag is set and the
     * layout extends under the status bar. On API 21 and above the flag is cleared again and the
     * status bar colour is set to transparent. For example, API 20 runs the first two blocks and
     * API 23 runs the last two.
     */
    private void transparentToolbar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Reads the current window attributes, changes only the given bits and writes them back, so
     * other flags stay untouched. With flags 0b1010 and bits 0b0010, on leaves 0b1010 and off
     * gives 0b1000.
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
