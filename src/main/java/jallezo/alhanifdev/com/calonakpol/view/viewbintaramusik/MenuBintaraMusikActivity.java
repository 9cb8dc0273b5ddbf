/*
 * Acts as a menu screen: it puts the label "BINTARA MUSIK" on a shared menu layout, and its
 * buttons start the QR login splash, the timeline, the map and the requirements screen.
 * Connectivity is checked once in onCreate. After that, onResume registers this activity with
 * CheckKoneksi, and network changes then arrive through onNetworkConnectionChanged. Every check
 * ends in showSnack, which shows a toast when online and a custom alert dialog when offline.
 * transparentToolbar and setWindowFlag make the status bar see-through, using different window
 * flags for each Android version range.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaramusik;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraMusik;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraMusikActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener {

    Button BtnLogin;
    Button BtnInformasi;
    Button BtnMap;
    Button BtnTimeline;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        // Runs right after setContentView, so the window flags apply to the screen's decor view
        // before any views are looked up.
        transparentToolbar();

        checkConnection();

        BtnLogin = findViewById(R.id.btn_login);
        BtnInformasi = findViewById(R.id.btn_informasi);
        BtnMap = findViewById(R.id.btn_map);

        txt_menu = findViewById(R.id.text_menu);
        txt_menu.setText("BINTARA MUSIK");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraMusikActivity.this,SplashBintaraMusik.class);
                startActivity(intent);
            }
        });

        BtnTimeline = findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraMusikActivity.this,TimelineViewBintara.class);
                startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraMusikActivity.this,MapsActivityBintaraMusik.class);
                startActivity(intent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraMusikActivity.this, PersyaratanKegiatanActivity.class);
                // The value is passed as a String, not an int, so the receiving screen has to read
                // it with getStringExtra.
                intent.putExtra("id_formasi", "4");
                startActivity(intent);
            }
        });

    }

    //CEK KONEKTIFITAS
    private void checkConnection()
    {
        // This is a one-off query through a static method. It does not depend on the listener that
        // onResume registers.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected)
    {
        // Online gives only a long toast. Offline builds a fresh dialog on every call, so repeated
        // offline reports can stack several dialogs.
        if (isConnected)
        {
            //CEK KONEKSI OK
            Toast.makeText(MenuBintaraMusikActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }
        else {
            // The dialog's title and body are plain TextViews built in code. The title is red at
            // size 25 with 50px top padding, and the body is black at size 18, both centred
            // horizontally.
            AlertDialog dialog = new AlertDialog.Builder(MenuBintaraMusikActivity.this).create();
            TextView myMsg = new TextView(MenuBintaraMusikActivity.this);
            myMsg.setText("Cek Koneksi Jaringan Anda");
            myMsg.setPadding(10,50,10,10);
            myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg.setTextColor(Color.RED);
            myMsg.setTextSize(25);
            dialog.setCustomTitle(myMsg);
            TextView text = new TextView(MenuBintaraMusikActivity.this);
            text.setText("....Tidak Ada Koneksi Internet....");
            text.setTextSize(18);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTextColor(Color.BLACK);

            //SETTING DESIGN YG MAU DI TAMPILKAN DI ALERT
            dialog.setView(text);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {

                            // AlertDialog button clicks dismiss the dialog. The re-check then
                            // either shows the online toast or opens a new offline dialog, so the
                            // user stays prompted until the network returns.
                            checkConnection();
                        }
                    });
            Dialog d = new Dialog(getApplicationContext());
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume, not just once in onCreate. A fresh registration is
        // therefore in place each time the screen comes back to the foreground.
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Every reported change goes through the same toast-or-dialog path, so losing the network
        // while this screen is open pops the offline dialog.
        showSnack(isConnected);
    }

    private void transparentToolbar() {
        // This applies only to API 19–20, where the translucent status flag is the only way to get
        // a see-through status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar while
        // keeping insets stable as bars show or hide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // On API 21+ the translucent flag is cleared again, because setStatusBarColor only takes
        // effect without it. The bar is then painted fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Sets or clears the given bits in the window's flags and leaves the other bits alone. For
     * example, flags 0b1010 with bits 0b0010 and on=false gives 0b1000.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // getAttributes hands back the params to edit, and nothing changes on screen until they
        // are passed back through setAttributes.
        win.setAttributes(winParams);
    }
}
