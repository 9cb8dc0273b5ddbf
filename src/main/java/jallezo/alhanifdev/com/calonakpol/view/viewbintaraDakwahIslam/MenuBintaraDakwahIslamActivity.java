/*
 * Menu screen for one recruitment track, where each of four buttons starts another screen: the
 * login splash, the timeline, the map, or the requirements list with id_formasi "6". On creation
 * it makes the status bar transparent and checks connectivity once. onResume registers this
 * activity with CheckKoneksi, so later network changes reach onNetworkConnectionChanged, which
 * reuses showSnack. showSnack shows a toast when online and, when offline, a dialog whose OK
 * button runs the check again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraDakwahIslam;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraDakwahIslam;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraDakwahIslamActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    Button BtnLogin;
    Button BtnTimeline;
    Button BtnInformasi;
    Button BtnMap;
    TextView txt_menu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is shared; the heading text is overwritten below with this track's name.
        setContentView(R.layout.activity_menu_utama);

        transparentToolbar();
        // A one-time check at startup; later changes come through the listener registered in
        // onResume.
        checkConnection();

        BtnLogin = findViewById(R.id.btn_login);
        BtnInformasi = findViewById(R.id.btn_informasi);
        BtnMap = findViewById(R.id.btn_map);

        txt_menu = findViewById(R.id.text_menu);
        txt_menu.setText("BINTARA AGAMA");
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainintent = new Intent(MenuBintaraDakwahIslamActivity.this, SplashBintaraDakwahIslam.class);
                startActivity(mainintent);
            }
        });

        BtnTimeline = findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent timeline = new Intent(MenuBintaraDakwahIslamActivity.this, TimelineViewBintara.class);
                startActivity(timeline);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent maps = new Intent(MenuBintaraDakwahIslamActivity.this, MapsActivityBintaraDakwahIslam.class);
                startActivity(maps);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent b = new Intent(MenuBintaraDakwahIslamActivity.this, PersyaratanKegiatanActivity.class);
                // The id is put as a String, so a receiving screen has to use getStringExtra with
                // the same "id_formasi" key to get it.
                b.putExtra("id_formasi","6");
                startActivity(b);
            }
        });

    }


    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing the connection status
    private void showSnack(boolean isConnected) {
        // A new AlertDialog is built on every offline call. Pressing OK runs checkConnection
        // again, which opens another dialog if the network is still down and shows the online
        // toast once it is back.
        if (isConnected) {
            String message = "ADA KONEKSI INET";
            Toast.makeText(MenuBintaraDakwahIslamActivity.this, message, Toast.LENGTH_LONG).show();
        } else {

            // custom title

            final AlertDialog alertDialog =new AlertDialog.Builder(this).create();
            TextView title =new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            // Padding in pixels: 10 left, 50 top, 10 right, 10 bottom, which leaves the title
            // clear of the dialog's top edge.
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            alertDialog.setCustomTitle(title);
// Message of the dialog
            final TextView msg =new TextView(this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);
// OK re-checks the connection
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();

                }
            });

            new Dialog(this.getApplicationContext());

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
        // Called through the listener set in onResume, so a network change while this screen is
        // resumed gives the same toast or dialog as the startup check.
        showSnack(isConnected);
    }

    /**
     * Three version checks apply in order. On API 19 and 20 the status bar is made translucent. On
     * 19 and above the content is laid out under the status bar. On 21 and above the translucent
     * flag is cleared again and the bar is painted transparent instead. For example, on API 23 the
     * first block is skipped, the second sets the layout flags and the third clears the flag and
     * sets the color.
     */
    private void transparentToolbar(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
    /**
     * Reads the window attributes and either ORs the bits in (on) or clears them with AND-NOT
     * (off), leaving all other flags as they were. The final setAttributes is what makes the
     * window apply the change.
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
