/*
 * Acts as the Bintara Pramugari menu: it draws under a transparent status bar and routes each
 * button to its screen. These are login via a splash screen, a timeline, a map, and a requirements
 * page opened with an "id_formasi" extra. On creation and on every connectivity change reported to
 * the listener registered in onResume, it shows a toast when online or a blocking dialog when
 * offline. The dialog's OK button checks again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraPramugari;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraPramugariActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{
    /**
     * Bound in onCreate from the shared activity_menu_utama layout; txt_menu gets its label from
     * code.
     */
    Button BtnLogin;
    Button BtnInformasi;
    TextView txt_menu;
    Button BtnTimeline;
    Button BtnMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);

        // Runs before the views are bound because it only changes window flags and the status bar
        // colour.
        transparentToolbar();

        checkConnection();

        BtnLogin = (Button)findViewById(R.id.btn_login);
        BtnInformasi = (Button)findViewById(R.id.btn_informasi);
        BtnMap = (Button)findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);
        // The title text is set in code here because the layout it comes from is shared.
        txt_menu.setText("BINTARA PRAMUGARI");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login goes through the splash screen; this menu stays on the back stack
                // underneath.
                Intent j = new Intent(MenuBintaraPramugariActivity.this, SplashBintaraPramugari.class);
                startActivity(j);
            }
        });

        BtnTimeline = (Button)findViewById(R.id.btn_timeline);

        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent j = new Intent(MenuBintaraPramugariActivity.this, TimelineViewBintara.class);
                startActivity(j);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mapsIntent = new Intent(MenuBintaraPramugariActivity.this, MapsActivityBintaraPramugari.class);
                startActivity(mapsIntent);

            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent j = new Intent(MenuBintaraPramugariActivity.this, PersyaratanKegiatanActivity.class);
                // The target screen receives the requirement set through the "id_formasi" extra.
                j.putExtra("id_formasi", "12");
                startActivity(j);
            }
        });
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Online shows a long toast; offline builds an alert dialog with a red custom title and a
     * black message view.
     */
    private void showSnack(boolean isConnected) {

        if (isConnected == true){

            Toast.makeText(MenuBintaraPramugariActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();

        }else {

            AlertDialog alertDialog = new AlertDialog.Builder(MenuBintaraPramugariActivity.this).create();

            // Setting Dialog Title
            TextView tv = new TextView(this);
            tv.setText("Cek Koneksi Jaringan Anda");
            tv.setPadding(10,50,10,10);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextColor(Color.RED);
            tv.setTextSize(25);
            alertDialog.setCustomTitle(tv);

            // Setting Dialog Message
            TextView tv1 = new TextView(this);
            tv1.setText("....Tidak Ada Koneksi Internet....");
            tv1.setTextSize(18);
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setTextColor(Color.BLACK);
            alertDialog.setView(tv1);


            // OK dismisses the dialog and checks again, so another dialog appears while the device
            // stays offline.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // check the connection again
                    checkConnection();
                }
            });

            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();



        }
    }

    /**
     * Registration is repeated on every resume, so each return to this menu passes this instance
     * to CheckKoneksi again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    /**
     * Every change reported while registered gives feedback, online as a toast and offline as the
     * dialog.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        showSnack(isConnected);
    }

    private void transparentToolbar() {
        // Only API 19 and 20 get the translucent status flag; on 21 and above it is cleared again
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // From API 19 the layout extends under the status bar, with stable insets so content does
        // not shift when system bars change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        // On API 21 and above, translucency is cleared first and then the bar colour is made
        // transparent, leaving the bar see-through with the layout drawn beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }


    /**
     * Sets or clears the given bits in the window's flags and writes them back. For example, flags
     * 0b0110 with bits 0b0100 becomes 0b0110 when on and 0b0010 when off.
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
