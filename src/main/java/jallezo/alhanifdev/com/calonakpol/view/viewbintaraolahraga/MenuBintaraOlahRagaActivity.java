/*
 * Main menu of this track. It sets the banner text, draws the layout under a transparent status
 * bar, checks connectivity once and sends each of four buttons to another screen. The login button
 * goes to SplashBintaraOlahRaga, the information button to PersyaratanKegiatanActivity with a
 * formation id, and the timeline and map buttons to their own screens. The listener registered in
 * onResume reports later connectivity changes, which reuse the same toast or alert as the first
 * check.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraolahraga;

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
import jallezo.alhanifdev.com.calonakpol.map.MapsActivityBintaraOlahRaga;
import jallezo.alhanifdev.com.calonakpol.view.persyaratan.PersyaratanKegiatanActivity;

public class MenuBintaraOlahRagaActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    Button BtnLogin,BtnInformasi,BtnTimeline,BtnMap;
    TextView txt_menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama);
        transparentToolbar();
        // The check does not block, so the buttons below are wired whether or not a connection
        // exists.
        checkConnection();
        BtnLogin = (Button)findViewById(R.id.btn_login);
        BtnInformasi = (Button)findViewById(R.id.btn_informasi);
        BtnMap = (Button)findViewById(R.id.btn_map);
        txt_menu = (TextView)findViewById(R.id.text_menu);
        txt_menu.setText("BINTARA OLAHRAGA");
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraOlahRagaActivity.this,SplashBintaraOlahRaga.class);
                startActivity(intent);
            }
        });

        BtnTimeline = (Button)findViewById(R.id.btn_timeline);
        BtnTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraOlahRagaActivity.this,TimelineViewBintara.class);
                startActivity(intent);
            }
        });

        BtnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraOlahRagaActivity.this,MapsActivityBintaraOlahRaga.class);
                startActivity(intent);
            }
        });

        BtnInformasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuBintaraOlahRagaActivity.this,PersyaratanKegiatanActivity.class);
                // The id goes in as the String "10", so the receiving screen must read it with
                // getStringExtra; getIntExtra would return its default.
                intent.putExtra("id_formasi","10");
                startActivity(intent);
            }
        });

    }

    private void checkConnection(){
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * A connection gives a toast. No connection gives an alert whose OK button checks again, and
     * an alert opens anew while the connection is still missing.
     */
    private void showSnack(boolean isConnected){
        if (isConnected){
            Toast.makeText(MenuBintaraOlahRagaActivity.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }else{
            AlertDialog dialog;

            dialog = new AlertDialog.Builder(MenuBintaraOlahRagaActivity.this).create();
            TextView myMsg = new TextView(MenuBintaraOlahRagaActivity.this);
            myMsg.setText("Cek Koneksi Jaringan Anda");
            myMsg.setPadding(10,50,10,10);
            myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg.setTextColor(Color.RED);
            myMsg.setTextSize(25);
            dialog.setCustomTitle(myMsg);

            TextView myMsg2 = new TextView(MenuBintaraOlahRagaActivity.this);
            myMsg2.setText("....Tidak Ada Koneksi Internet....");
            myMsg2.setTextSize(18);
            myMsg2.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg2.setTextColor(Color.BLACK);
            dialog.setView(myMsg2);

            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();
                }
            });
            new Dialog(getApplicationContext());


            dialog.show();
        }

    }

    @Override
    protected void onResume() {
        // Registered again on every resume, including after returning from any of the four screens
        // this menu opens.
        super.onResume();
        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Lets the layout draw under a transparent status bar. On API 19 and 20 the translucent status
     * flag is set and the layout flags are applied. On API 21 and above the layout flags stay, the
     * translucent flag is cleared and the status bar colour is set to transparent, since
     * setStatusBarColor has no effect while that flag is on. Below API 19 nothing changes.
     */
    private void transparentToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lays the content out as if the status
            // bar were hidden while keeping it visible, so content starts at the very top of the
            // screen.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    /**
     * Reads the window attributes, changes only the given bits and writes them back with
     * setAttributes so the window applies the change. For example, with on false and bits
     * FLAG_TRANSLUCENT_STATUS, flags &= ~bits clears that one bit and leaves every other flag as
     * it was.
     */
    private void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        window.setAttributes(winParams);
    }

}
