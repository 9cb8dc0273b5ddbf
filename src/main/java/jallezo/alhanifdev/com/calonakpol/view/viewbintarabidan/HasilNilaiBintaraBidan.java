/*
 * Shows the logged-in candidate's exam scores and handles logging out. onCreate reads the
 * registration number from the session into the static SCAN_QR, fetches the score list over
 * Retrofit and fills the text views from the entry whose online registration number matches.
 * Logout goes through ubahStatusLogin, from the menu or from a timer that onPause starts and
 * onResume or onDestroy cancels. On a "success" reply it ends the session and returns to
 * MenuBintaraBidanActivity. Connectivity is checked once on create and then through the listener
 * registered in onResume, giving a toast when online and a dialog when offline.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarabidan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jallezo.alhanifdev.com.calonakpol.Connectivity.CheckKoneksi;
import jallezo.alhanifdev.com.calonakpol.Connectivity.ConnectivityReceiver;
import jallezo.alhanifdev.com.calonakpol.KomentarActivity;
import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.BintaraBidanModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.BintaraBidanNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.LoginModelBintaraBidan;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.LoginNilaiBintaraBidan;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraBidan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraBidan extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Bound in onCreate. Each view shows one string getter of the matched score record and keeps
     * its layout text until a match arrives.
     */
    TextView NoReg_Online, NoReg_Polda, namaPeserta,nilaiRikmin, nilaiRiknes1, nilaiPSI,nilaiPSI_2,nilaiAkademik, nilaiJasmani,nilaiRiknes2, nilaiRikminAkhir,nilaiPMK;
    SessionManagerBintaraBidan session;
    /**
     * Static, so it is shared by every instance. It holds "scanQr" only until onCreate overwrites
     * it with the session's "noreg" value, which the menu logout and the timer task then send to
     * the server.
     */
    public static String SCAN_QR = "scanQr";
    private Timer timer;
    /**
     * Delay in milliseconds between onPause and the automatic logout: 300000 ms is 5 minutes.
     */
    private long WAIT_TIME = 300000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // Runs before the views are bound, which works because it only shows a toast or a dialog.
        checkConnection();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HasilNilaiBintaraBidan.this.finish();
            }
        });

        NoReg_Online = findViewById(R.id.nomor_reg_online);
        NoReg_Polda = findViewById(R.id.no_reg_polda);
        namaPeserta = findViewById(R.id.nama_peserta);

        nilaiRikmin = findViewById(R.id.nilai_rikmin);
        nilaiRiknes1 = findViewById(R.id.nilai_riknes1);
        nilaiPSI = findViewById(R.id.nilai_psi);
        nilaiPSI_2 = findViewById(R.id.nilai_psi_2);
        nilaiAkademik = findViewById(R.id.nilai_akademik);
        nilaiJasmani = findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = findViewById(R.id.nilai_pmk);

        session = new SessionManagerBintaraBidan(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // HashMap.get returns null when the session has no "noreg" entry. SCAN_QR is then null and
        // no record passes the equals check below.
        SCAN_QR = user.get("noreg");

        ServiceGenerator.createService(ClientService.class)
                .GetDataBintaraBidan(SCAN_QR)
                .enqueue(new Callback<BintaraBidanModel>() {
                    @Override
                    public void onResponse(Call<BintaraBidanModel> call, Response<BintaraBidanModel> response) {

                        // A null body, for example after an error status, leaves the views
                        // unchanged and shows no message.
                        if (response.body() != null) {
                            List<BintaraBidanNilaiModel> reqhistori = response.body().getBintaraBidanModelList();
                            for (final BintaraBidanNilaiModel reqDetail : reqhistori) {
                                // Only entries for this registration number are shown. If several
                                // match, each overwrites the views in turn, so the last match's
                                // values remain.
                                if (reqDetail.getNoRegOnline().equals(SCAN_QR)) {
                                    // Retrofit on Android already calls back on the main thread,
                                    // so this Runnable runs at once rather than being queued from
                                    // a background thread.
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            NoReg_Online.setText(reqDetail.getNoRegOnline());
                                            NoReg_Polda.setText(reqDetail.getNoRegPolda());
                                            namaPeserta.setText(reqDetail.getNamaPeserta());

                                            nilaiRikmin.setText(reqDetail.getNilaiRikmin());
                                            nilaiRiknes1.setText(reqDetail.getNilaiRiknes1());
                                            nilaiPSI.setText(reqDetail.getNilaiPSI());
                                            nilaiPSI_2.setText(reqDetail.getNilaiPSI_2());
                                            nilaiAkademik.setText(reqDetail.getNilaiAkademik());
                                            nilaiJasmani.setText(reqDetail.getNilaiJasmani());
                                            nilaiRiknes2.setText(reqDetail.getNilaiRiknes2());
                                            nilaiRikminAkhir.setText(reqDetail.getNilaiRiminAkhir());
                                            nilaiPMK.setText(reqDetail.getNilaiPMK());
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BintaraBidanModel> call, Throwable t) {
                        // Reached on network errors or when the reply can't be converted. The
                        // views keep their layout text.
                        Toast.makeText(HasilNilaiBintaraBidan.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                    }
                });
    }

    //FITURE UNTUK UPDATE STATUS LOGOUT
    public void ubahStatusLogin(final String noreg, final String statuss){
        // Sends the registration number and the new status. Each entry in the reply is checked: a
        // case-insensitive "success" ends the session, opens the menu screen and closes this one;
        // any other status only shows a toast. An empty list or a null body does nothing.
        ServiceGenerator.createService(ClientService.class)
                .UpdateStatusLoginBintaraBidan(noreg,statuss)
                .enqueue(new Callback<LoginModelBintaraBidan>() {

                             @Override
                             public void onResponse(Call<LoginModelBintaraBidan> call, Response<LoginModelBintaraBidan> response) {

                                 if (response.body() != null) {
                                     List<LoginNilaiBintaraBidan> reqhistori = response.body().getLoginlModelList();

                                     // Each returned entry is handled separately, so the toast and
                                     // any navigation happen once per entry.
                                     for (final LoginNilaiBintaraBidan reqDetail : reqhistori) {
                                         runOnUiThread(new Runnable() {
                                             public void run() {
                                                 String statusloginuser = reqDetail.getStatusloginuser();
                                                 Log.e("Data Scan :", statusloginuser);
                                                 //JIKA UPDATE STATUS BERHASIL
                                                 if (statusloginuser.equalsIgnoreCase("success")) {
                                                     session.logout();

                                                     Intent intent = new Intent(HasilNilaiBintaraBidan.this, MenuBintaraBidanActivity.class);
                                                     startActivity(intent);
                                                     // Finishing after starting the menu means Back from
                                                     // the menu does not return to this score screen.
                                                     HasilNilaiBintaraBidan.this.finish();
                                                     Toast.makeText(HasilNilaiBintaraBidan.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                                 }

                                                 else {
                                                     Toast.makeText(HasilNilaiBintaraBidan.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                                 }
                                             }
                                         });

                                     }
                                 }
                             }
                             @Override
                             public void onFailure(Call<LoginModelBintaraBidan> call, Throwable t) {
                                 Toast.makeText(HasilNilaiBintaraBidan.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                             }
                         }

                );
    }

    // Method to manually check connection status
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing a dialog when there is no connection
    private void showSnack(boolean isConnected) {
        // When online this shows a long toast. When offline it builds an alert dialog with a red
        // custom title and a centred message.
        if(isConnected)
        {
            Toast.makeText(this,"ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }
        else {
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.RED);
            // setTextSize(float) uses sp units, so the title is 50/2 = 25 sp and the message below
            // is 36/2 = 18 sp.
            title.setTextSize(50f / 2);
            alertDialog.setCustomTitle(title);

            TextView msg = new TextView(this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(36f / 2);
            msg.setGravity(Gravity.CENTER);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Tapping OK checks again. If the device is still offline a new dialog opens;
                    // otherwise the toast appears.
                    checkConnection();
                }});
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called through the listener that onResume registers with CheckKoneksi.
        showSnack(isConnected);
    }

    //Auto Refresh Pada Saat Menu Refresh Di Tekan
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, unlisted ones included. Refresh starts a fresh instance and
        // finishes this one, so the new instance fetches the scores again in its onCreate.
        switch (item.getItemId()){
            case R.id.refresh:
                Intent intent = new Intent(this, HasilNilaiBintaraBidan.class);
                startActivity(intent);
                finish();
                break;
            case R.id.log_out:
                // Uses the SCAN_QR value that onCreate set from the session.
                ubahStatusLogin(SCAN_QR,"logout");
                break;
            case R.id.saran:
                Intent i=new Intent(this ,KomentarActivity.class);
                startActivity(i);
                break;
        }
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is created on each pause. If the screen is not resumed within WAIT_TIME, the
        // task calls ubahStatusLogin from the timer's own thread, and Retrofit delivers the reply
        // on the main thread.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME);
    }
    @Override
    protected void onResume() {
        super.onResume();
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // Returning within 5 minutes cancels the pending logout. Nulling the field tells onDestroy
        // there is nothing to cancel.
        if (timer != null) {
            timer.cancel();
            Log.i("Main", "cancel timer");
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed while its logout timer waits (back, refresh, logout) logs no one out.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Runs on the Timer thread and takes the same logout path as the menu item, using the static
     * SCAN_QR.
     */
    private class LogOutTimerTask extends TimerTask {
        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR,"logout");
        }
    }
}
