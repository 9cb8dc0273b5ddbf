/*
 * Main menu screen for this program: it sets the header text, makes the status bar transparent,
 * and wires buttons that open the QR login splash screen, the timeline, the map and the
 * requirements screen. Network status is reported once at start by checkConnection and afterwards
 * through onNetworkConnectionChanged. Both paths lead into showSnack, which shows a Toast when
 * online and a dialog when offline. onResume registers this activity as the listener on the
 * CheckKoneksi singleton, so connectivity changes reach it while the screen is in use.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenerbangan;

import android.annotation.TargetApi;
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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraPenerbangan;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraPenerbanganActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener{

    Button BtnLogin, BtnInformasi, BtnMap, BtnTimeline;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);

        // Runs before the views are looked up; it only changes window flags and the status bar,
        // not the layout's children.
        transparentToolbar();
        //STATUSBAR
        checkConnection();

        BtnLogin        = (Button) findViewById(R.id.btn_login);
        BtnInformasi    = (Button) findViewById(R.id.btn_informasi);
        BtnMap          = (Button) findViewById(R.id.btn_map);
        txt_menu        = (TextView) findViewById(R.id.text_menu);
        // The header text is set in code here instead of coming from the layout file.
        txt_menu.setText("BINTARA PENERBANGAN");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent loginIntent = new Intent(MenuBintaraPenerbanganActivity.this, SplashBintaraPenerbangan.class);
                startActivity(loginIntent);
            }
        });

        BtnTimeline = (Button) findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent timetIntent = new Intent(MenuBintaraPenerbanganActivity.this, TimelineViewBintara.class);
                startActivity(timetIntent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mapIntent = new Intent(MenuBintaraPenerbanganActivity.this, MapsActivityBintaraPenerbangan.class);
                startActivity(mapIntent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent informasiIntent = new Intent(MenuBintaraPenerbanganActivity.this, PersyaratanKegiatanActivity.class);
                // The id is passed as a String extra, not an int, so the receiving screen has to
                // read it with getStringExtra to get it back.
                informasiIntent.putExtra("id_formasi", "5");
                startActivity(informasiIntent);
            }
        });

    }

    private void checkConnection() {
        // Reads the current state once through ConnectivityReceiver's static check; later changes
        // arrive through onNetworkConnectionChanged instead.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * No Snackbar is used despite the name. When online it shows a long Toast. When offline it
     * builds an AlertDialog that uses a centred red title TextView and a black message TextView as
     * custom views.
     */
    private void showSnack(boolean isConnected) {
        if(isConnected){
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(this, "ADA KONEKSI INET", duration);
            toast.show();
        }else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10,50,10,10);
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
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The OK button re-runs checkConnection. While the device stays offline, each
                    // press closes this dialog and opens a fresh one; once the device is online,
                    // the Toast is shown instead.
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
        //register connection status listener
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



    //METHOD TRANSPARENT STATUSBAR
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void transparentToolbar() {
        // On API 19 and 20 only, the translucent-status window flag is set so content shows
        // through the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 up, the content is laid out as if fullscreen so it draws behind the
            // status bar, with LAYOUT_STABLE keeping the insets steady.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the translucent flag is cleared and the bar colour itself is
            // made transparent. Example on API 23: the first block is skipped, the second sets the
            // layout flags, and this block clears the flag and sets the colour.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Sets or clears only the given bits and keeps the rest. With flags 0b0110 and bits
        // 0b0010, on leaves 0b0110 and off gives 0b0100.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed LayoutParams must be written back with setAttributes before the window
        // applies them.
        win.setAttributes(winParams);
    }
}
