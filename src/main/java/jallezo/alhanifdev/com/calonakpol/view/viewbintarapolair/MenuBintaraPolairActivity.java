/*
 * Menu screen for the Bintara Polair track. It sets a see-through status bar, checks connectivity
 * and sends four buttons to the login splash, timeline, map and requirements screens. Connection
 * state arrives two ways: from ConnectivityReceiver.isConnected when the screen is created, and
 * from onNetworkConnectionChanged after onResume registers this activity with CheckKoneksi. Both
 * paths end in showSnack, which shows a toast when online. When offline it shows a custom alert
 * dialog whose OK button runs the check again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapolair;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraPolair;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraPolairActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    Button BtnLogin, BtnInformasi, BtnMap, BtnTimeline;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();

        // Runs before the buttons are bound, so an offline dialog appears over the menu as soon as
        // it opens.
        checkConnection();


        BtnLogin = (Button)findViewById(R.id.btn_login);
        BtnInformasi = (Button)findViewById(R.id.btn_informasi);
        BtnMap = (Button)findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);

        // The layout is shared, so this label is what marks the screen as the Bintara Polair menu.
        txt_menu.setText("BINTARA POLAIR");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPolairActivity.this, SplashBintaraPolair.class);
                startActivity(i);
            }
        });

        BtnTimeline = (Button)findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPolairActivity.this, TimelineViewBintara.class);
                startActivity(i);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPolairActivity.this, MapsActivityBintaraPolair.class);
                startActivity(i);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a String extra, so the requirements screen has to read it as
                // a string and not as an int.
                final String id_formasi = "2";
                Intent i = new Intent(MenuBintaraPolairActivity.this, PersyaratanKegiatanActivity.class);
                i.putExtra("id_formasi",id_formasi);
                startActivity(i);
            }
        });


    }


    //CEK CONNECTIVITY
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Shows a dialog when there is no connection
    private void showSnack(boolean isConnected) {

        // Both results give visible feedback: a long toast when connected, a modal dialog when
        // not.
        if (isConnected) {
            Toast.makeText(MenuBintaraPolairActivity.this, "ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        } else {
            //LAYOUT ALERT DIALOG
            final AlertDialog alertDialog = new AlertDialog.Builder(MenuBintaraPolairActivity.this).create();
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
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Pressing OK closes this dialog and checks again, so while the device stays
                    // offline each press brings up a fresh dialog.
                    checkConnection();
                }
            });

            Dialog dialogAlert = new Dialog(getApplicationContext());
            alertDialog.show();

        }
    }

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
        // Every reported change, including a reconnect, shows a toast or the dialog.
        showSnack(isConnected);
    }



    private void transparentToolbar(){
        // On API 19 and 20 only, the translucent-status flag is set, because setStatusBarColor
        // does not exist before Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE
            // keeps the insets steady while system bars change.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent flag is cleared and the bar is made transparent
            // through setStatusBarColor. The decor flags above still place the content under it.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The flags are changed on the window's attributes object and written back with setAttributes.
     * Example: with on=false and FLAG_TRANSLUCENT_STATUS, flags &= ~bits clears only that bit and
     * leaves the others as they were.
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
