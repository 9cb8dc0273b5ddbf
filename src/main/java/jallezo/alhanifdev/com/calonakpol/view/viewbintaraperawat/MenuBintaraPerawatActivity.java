/*
 * Serves the Bintara Perawat main menu. It relabels the heading of the activity_menu_utama layout
 * and sends each of four buttons to its own screen, with the login button going to
 * SplashBintaraPerawat. Connection state is checked once while the screen is built, and again
 * through the listener that onResume hands to the CheckKoneksi singleton; both paths end in
 * showSnack. Before any of that, transparentToolbar lets the layout draw under a see-through
 * status bar, and setWindowFlag does the raw flag edits.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraperawat;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraPerawat;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraPerawatActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    Button BtnLogin,BtnInformasi,BtnMap;
    TextView txt_menu;
    Button BtnTimeline;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // Runs before the buttons are bound; showSnack builds its own dialog views, so it needs
        // none of the fields set below.
        checkConnection();
        BtnLogin=(Button)findViewById(R.id.btn_login);
        BtnInformasi = findViewById(R.id.btn_informasi);
        BtnMap = findViewById(R.id.btn_map);
        txt_menu =(TextView) findViewById(R.id.text_menu);
        // The heading comes from code, so it replaces whatever text the layout gives this view.
        txt_menu.setText("BINTARA PERAWAT");
        BtnLogin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0)
            {
                Intent in=new Intent(MenuBintaraPerawatActivity.this, SplashBintaraPerawat.class);
                startActivity(in);

            }
        });

        BtnTimeline = findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iintent = new Intent(MenuBintaraPerawatActivity.this, TimelineViewBintara.class);
                startActivity(iintent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mintent = new Intent(MenuBintaraPerawatActivity.this, MapsActivityBintaraPerawat.class);
                startActivity(mintent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MenuBintaraPerawatActivity.this, PersyaratanKegiatanActivity.class);
                // The requirements screen gets the string "7" under id_formasi. It is put as a
                // String, not an int, so it must be read back with a string getter to be seen.
                intent.putExtra("id_formasi", "7");
                startActivity(intent);
            }
        });

    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Shows a dialog when there is no internet connection
    private void showSnack(boolean isConnected) {
        // A connected state still shows a long toast, so each check and each connectivity callback
        // gives visible feedback either way.
        if (isConnected) {
            Toast.makeText(MenuBintaraPerawatActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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

            // OK runs the check again, so while still offline pressing it opens a fresh dialog;
            // once online it ends in the toast instead.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });


            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        // The listener is registered on every resume rather than once in onCreate, so the menu
        // registers itself again whenever it returns to the front.
        super.onResume();
        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    private void transparentToolbar() {
        // This applies on API 19 and 20 only, where the translucent-status flag is how content
        // shows through the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 on, these flags lay the content out as if the status bar were absent, so
            // the layout starts at the top edge, under the bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the translucent flag is cleared again, because a colour set with
            // setStatusBarColor (here transparent) is not used while that flag is on.
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Edits one window flag mask: OR adds the bits, and AND with the inverse removes only those
     * bits and leaves the rest. For example, flags 0b0110 with bits 0b0100 and on false give
     * 0b0010.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags reach the window only when the edited parameters are applied with
        // setAttributes.
        win.setAttributes(winParams);
    }
}
