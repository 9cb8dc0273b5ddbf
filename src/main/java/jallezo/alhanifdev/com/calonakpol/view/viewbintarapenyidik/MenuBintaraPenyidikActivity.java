/*
 * Menu screen for this recruitment track. It makes the status bar transparent so the layout draws
 * behind it, checks connectivity, and wires four buttons that each start another screen without
 * finishing this one. The connectivity check runs once on creation and again through the listener
 * registered on every resume, showing either a toast or a blocking dialog whose OK button checks
 * again. The heading text view gets the track's title from code rather than from the layout.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraPenyidik;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraPenyidikActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    Button BtnLogin, BtnInformasi, BtnTimeline, BtnMap;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // Runs before the buttons are found, so the toast or dialog appears first, but the buttons
        // are still wired while offline.
        checkConnection();
        BtnLogin = (Button) findViewById(R.id.btn_login);
        BtnInformasi = (Button) findViewById(R.id.btn_informasi);
        BtnMap = (Button) findViewById(R.id.btn_map);
        txt_menu = (TextView) findViewById(R.id.text_menu);
        txt_menu.setText("BINTARA PENYIDIK");
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPenyidikActivity.this, SplashBintaraPenyidik.class);
                startActivity(i);
            }
        });
        BtnTimeline = (Button) findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPenyidikActivity.this, TimelineViewBintara.class);
                startActivity(i);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPenyidikActivity.this, MapsActivityBintaraPenyidik.class);
                startActivity(i);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraPenyidikActivity.this, PersyaratanKegiatanActivity.class);
                // Sent as a String extra under the key "id_formasi", not as an int.
                i.putExtra("id_formasi", "9");
                startActivity(i);
            }
        });
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Shows a dialog when there is no connection
    private void showSnack(boolean isConnected) {
        if (isConnected){
            Toast.makeText(this, "ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        }
        else{
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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

            alertDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Checks again on OK. While still offline this shows a new dialog, repeating
                    // until a connection is found.
                    checkConnection();
                }
            });
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        // The listener is set again on every resume, since other screens, such as the score
        // screen, call the same setter with themselves.
        super.onResume();
        // Register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    // Callback will be called when there is change
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    private void transparentToolbar() {
        //Transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is set only on API 19 and 20, because the status bar colour
            // cannot be set directly before API 21.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lets the layout extend under the status bar while its insets stay stable when the
            // system bars change.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flag is cleared again and the status bar colour is set
            // to fully transparent instead.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Sets or clears the given bits in the window's flags, then writes the whole attributes object
     * back. For example, flags 0b0110 with bits 0b0100 stay 0b0110 when on is true and become
     * 0b0010 when it is false.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The change takes effect only once the modified attributes are passed back to the window.
        win.setAttributes(winParams);
    }
}
