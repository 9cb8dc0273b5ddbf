/*
 * Main menu screen that sets the shared menu layout's heading to "BINTARA KIMIA" and sends its
 * four buttons to the login splash, the timeline, the map and the requirements screen. On creation
 * it makes the status bar transparent and checks connectivity once. After each resume it registers
 * itself with the CheckKoneksi singleton, so later network changes reach the same showSnack path.
 * showSnack and checkConnection call each other through the dialog's OK button, so an offline user
 * sees the dialog again on each OK until a check finds a connection.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraKimiaActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    Button BtnLogin, BtnInformasi, BtnMap, BtnTimeline;
    TextView txt_menu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();

        // This is a one-off check. Later changes arrive through onNetworkConnectionChanged only
        // after onResume has registered the listener, which happens after onCreate returns.
        checkConnection();

        BtnLogin = (Button)findViewById(R.id.btn_login);
        BtnInformasi = (Button)findViewById(R.id.btn_informasi);
        BtnMap = (Button)findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);
        // The layout is shared, so its heading is overwritten in code; any text set for text_menu
        // in XML never shows on this screen.
        txt_menu.setText("BINTARA KIMIA");
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login first goes through SplashBintaraKimia rather than straight to a scan
                // screen.
                Intent i = new Intent(MenuBintaraKimiaActivity.this,SplashBintaraKimia.class);
                startActivity(i);
            }
        });

        BtnTimeline = (Button)findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraKimiaActivity.this,TimelineViewBintara.class);
                startActivity(i);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraKimiaActivity.this,MapsActivityBintaraKimia.class);
                startActivity(i);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MenuBintaraKimiaActivity.this, PersyaratanKegiatanActivity.class);
                // The id is sent as a String extra; a receiver that reads "id_formasi" with
                // getIntExtra would get its default value instead of 9.
                i.putExtra("id_formasi", "9");
                startActivity(i);

            }
        });

    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Without a connection, shows a dialog whose OK button checks again
    private void showSnack(boolean isConnected) {

        if(isConnected){
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG ).show();

        } else{
            AlertDialog alertDialog = new AlertDialog.Builder(MenuBintaraKimiaActivity.this).create();
            TextView tvTitle = new TextView(this);
            tvTitle.setText("Cek Koneksi Jaringan Anda");
            tvTitle.setPadding(10, 50, 10, 10);
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            tvTitle.setTextColor(Color.RED);
            tvTitle.setTextSize(25);

            alertDialog.setCustomTitle(tvTitle);

            TextView tvBody = new TextView(this);
            tvBody.setText("....Tidak Ada Koneksi Internet....");
            tvBody.setTextSize(18);
            tvBody.setGravity(Gravity.CENTER_HORIZONTAL);
            tvBody.setTextColor(Color.BLACK);
            alertDialog.setView(tvBody);


            // An AlertDialog button closes the dialog before this runs, and checkConnection then
            // checks again; a device that is still offline gets a freshly built dialog.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() { public void onClick(DialogInterface dialog, int which) {
                        checkConnection();
                    } });


            Dialog d = new Dialog(getApplicationContext());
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
        // Called by the connectivity receiver on each change: an offline report opens a new dialog
        // and an online report shows a toast.
        showSnack(isConnected);
    }



    private void transparentToolbar(){
        // Only on API 19 and 20, where the translucent flag is the only way to get a see-through
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // make transparent status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 up, the content is laid out under the status bar, so the layout itself
            // must leave room for it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the translucent flag is cleared again so that it does not draw the
            // system's tinted scrim over the transparent color set on the next line.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Read-modify-write of the window flags. For example, with flags 0b0110 and bits 0b0100, on
     * gives 0b0110 and off gives 0b0010, and every other bit is kept. setAttributes makes the
     * window apply the changed flags.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (on) {
            layoutParams.flags |= bits;
        } else {
            layoutParams.flags &= ~bits;
        }
        window.setAttributes(layoutParams);
    }

}
