/*
 * Entry menu for this recruitment track: it makes the status bar transparent, checks connectivity,
 * and routes four buttons to the login splash, the timeline, the map and the requirements screen.
 * Connectivity feedback uses the same toast-or-dialog logic as the score screen. The listener is
 * registered again on every resume, so network changes are reported while this screen is in front.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarateknologitekstil;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraTeknologiTekstil;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraTeknologiTekstilActivity extends AppCompatActivity implements
        ConnectivityReceiver.ConnectivityReceiverListener {

    Button BtnLogin, BtnInformasi, BtnMap, BtnTimeline;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        // Called right after setContentView, so the window flags are in place before the screen is
        // first drawn.
        transparentToolbar();
        checkConnection();
        BtnLogin        = findViewById(R.id.btn_login);
        BtnInformasi    = findViewById(R.id.btn_informasi);
        BtnMap = findViewById(R.id.btn_map);
        txt_menu = findViewById(R.id.text_menu);
        // The newline splits the title over two lines.
        txt_menu.setText("BINTARA\nTEKNOLOGI TEKSTIL");

        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(MenuBintaraTeknologiTekstilActivity.this, SplashBintaraTeknologiTekstil.class);
               startActivity(intent);
            }
        });

        // Looked up here rather than with the other buttons; it only has to be found before its
        // listener is set.
        BtnTimeline = findViewById(R.id.btn_timeline);

        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(MenuBintaraTeknologiTekstilActivity.this, TimelineViewBintara.class);
               startActivity(intent);
            }
        });


        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent (MenuBintaraTeknologiTekstilActivity.this,MapsActivityBintaraTeknologiTekstil.class);
                startActivity(intent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuBintaraTeknologiTekstilActivity.this,
                        PersyaratanKegiatanActivity.class);
                // The requirements screen receives the string "9" under the key id_formasi.
                intent.putExtra("id_formasi", "9");
                startActivity(intent);
            }
        });

    }

    // Method to manually check connection status
    private void checkConnection() {
        //checking connection
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Showing a dialog when there is no connection
     */

    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            //Setting Dialog Title
            TextView title = new TextView(this);
            // You Can Customise your Title here
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);

            alertDialog.setCustomTitle(title);

            //Setting Dialog Message
            TextView msg = new TextView(this);
            // You Can Customise your Message here
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);

            //Setting Positive "OK" Button
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog,int which)
                {
                    // OK re-runs the check, so a device that is still offline gets a new dialog
                    // each time.
                    checkConnection();
                }
            });

            Dialog dialog = new Dialog(getApplicationContext());
//Showing Alert Message
            alertDialog.show();




        }
    }

    /**
     * Registration repeats on each resume because the score screen also registers itself with the
     * same CheckKoneksi instance in its own onResume.
     */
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
        showSnack(isConnected);
    }

    private void transparentToolbar() {
        // API 19 and 20 get FLAG_TRANSLUCENT_STATUS set. The Lollipop branch below clears it again
        // for API 21 and up, where a transparent status bar color is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //make fully Android Transparent Status bar
            Window w = getWindow();
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE
            // keeps the insets steady as system bars show or hide.
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flag is cleared first because setStatusBarColor has no effect on a window that
            // has FLAG_TRANSLUCENT_STATUS.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }


    /**
     * Changes only the given bits: with on false, flags & ~FLAG_TRANSLUCENT_STATUS clears that one
     * bit and leaves every other flag as it was. setAttributes then applies the updated parameters
     * to the window.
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
