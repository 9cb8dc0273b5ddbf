/*
 * Shows a candidate's test scores for the registration number kept in the
 * SessionManagerBintaraPolair session, fetched from the server in onCreate. The options menu opens
 * the feedback screen, reloads by restarting this screen, or logs out by reporting "logout"
 * through ubahStatusLogin. That call clears the session and returns to the menu only after the
 * server answers "success". Pausing the screen starts a one-shot Timer whose task makes the same
 * logout call; onResume cancels it, and onDestroy cancels one still pending. Connectivity is
 * checked in onCreate and then pushed to onNetworkConnectionChanged through the listener
 * registered in onResume.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapolair;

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

import java.util.Timer;
import java.util.TimerTask;

import jallezo.alhanifdev.com.calonakpol.Connectivity.CheckKoneksi;
import jallezo.alhanifdev.com.calonakpol.Connectivity.ConnectivityReceiver;
import jallezo.alhanifdev.com.calonakpol.KomentarActivity;
import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.BintaraPolairModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.BintaraPolairNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.LoginModelBintaraPolair;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.LoginNilaiBintaraPolair;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPolair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraPolair extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Starts as "scanQr", but onCreate replaces it with the session's "noreg" value, and from then
     * on it is the number used by both the score fetch and the logout calls. Being static, it is
     * shared by every instance of this screen, so the new instance made by a refresh simply writes
     * it again.
     */
    public static String SCAN_QR = "scanQr";
    /**
     * Twelve labels, each filled in onResponse from one getter of the matching server row.
     */
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiRiknes1, nilaiRikmin, nilaiPSI, nilaiAkademik, nilaiJasmani, nilaiRiknes2, nilaiRikminAkhir, nilaiPMK, nilaiPSI_2;
    SessionManagerBintaraPolair session;
    /**
     * Holds the pending logout timer while the screen is paused; onResume sets it back to null
     * after cancelling it.
     */
    private Timer timer;
    /**
     * Delay in milliseconds before the logout task runs: 300000 ms is 300 s.
     */
    private long WAIT_TIME = 300000;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);

        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        checkConnection();
        // The toolbar arrow only finishes this screen and does not log out, so the session and the
        // server login status stay as they are.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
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

        session = new SessionManagerBintaraPolair(getApplicationContext());
        // This must run before the request is built, because both the request and the row filter
        // read SCAN_QR.
        SCAN_QR = session.getUserDetails().get("noreg");

        final ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<BintaraPolairModel> call = clientService.GetDataBintaraPolair(SCAN_QR);
        call.enqueue(new Callback<BintaraPolairModel>() {
            @Override
            public void onResponse(Call<BintaraPolairModel> call, Response<BintaraPolairModel> response) {
                // A null body ends with no message; only onFailure shows one.
                if (response.body()!=null){
                    for (final BintaraPolairNilaiModel reqDetail : response.body().getBintaraPolairModelList()) {
                        // Rows are matched on their online registration number, so other returned
                        // rows are skipped. If several rows match, each one posts an update, and
                        // the last one posted is what stays on screen.
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)){
                            HasilNilaiBintaraPolair.this.runOnUiThread(new Runnable() {
                                @Override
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
            public void onFailure(Call<BintaraPolairModel> call, Throwable throwable) {
                Toast.makeText(HasilNilaiBintaraPolair.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }
    /**
     * Sends a status for the registration number; both the logout menu item and the pause timer
     * call it with "logout".
     */
    public void ubahStatusLogin(String noRegOnline, final String status){

        final ClientService qrservice = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPolair> qrCall = qrservice.UpdateStatusLoginBintaraPolair(noRegOnline,status);
        qrCall.enqueue(new Callback<LoginModelBintaraPolair>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPolair> call, Response<LoginModelBintaraPolair> response) {
                if (response.body()!=null){
                    for (final LoginNilaiBintaraPolair reqDetail : response.body().getLoginlModelList())
                    {
                        HasilNilaiBintaraPolair.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :",statusloginuser);
                                if (statusloginuser.equalsIgnoreCase("success"))
                                {
                                    // The local session is cleared only after the server accepts
                                    // the status, so a rejected or failed logout leaves the user
                                    // signed in on this screen.
                                    session.logout();

                                    // The menu is started and this screen finished, so the back
                                    // button cannot return to the scores of the cleared session.
                                    Intent intent = new Intent(HasilNilaiBintaraPolair.this, MenuBintaraPolairActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(HasilNilaiBintaraPolair.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(HasilNilaiBintaraPolair.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraPolair> call, Throwable throwable) {
                Toast.makeText(HasilNilaiBintaraPolair.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Shows a dialog when there is no internet connection
    private void showSnack(boolean isConnected) {
        // OK runs checkConnection again, so the dialog keeps coming back until a connection is
        // seen.
        if (isConnected) {
            Toast.makeText(HasilNilaiBintaraPolair.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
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
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, whether handled or not, which marks the selection as consumed.
        int id = item.getItemId();
        switch (id){
            case R.id.saran:
                Intent saran = new Intent(HasilNilaiBintaraPolair.this, KomentarActivity.class);
                startActivity(saran);

                break;

            case R.id.refresh:
                // Refresh restarts this screen instead of repeating the request: the new instance
                // runs onCreate and fetches again, and finish removes the old one from the stack.
                Intent refresh = new Intent(HasilNilaiBintaraPolair.this, HasilNilaiBintaraPolair.class);
                startActivity(refresh);
                finish();
                break;

            case R.id.log_out:
                // Logout waits for the server, and the screen stays open until ubahStatusLogin
                // sees "success".
                ubahStatusLogin(SCAN_QR, "logout");

                break;
        }

        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        //start timer, set timer duration

        timer = new Timer();
        // Each pause builds a new Timer. Its background thread runs the task once, after
        // WAIT_TIME, unless onResume or onDestroy cancels it first.
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        CheckKoneksi.getInstance()
                .setConnectivityListener(this);

        //cancel the timer
        if (timer != null){
            // Cancelling drops the pending logout, and setting the field to null lets onDestroy
            // skip a timer that has already been cancelled.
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
     * Runs on the Timer's own thread. The Retrofit call is only enqueued here, and its result
     * handling moves to the main thread through runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask{

        @Override
        public void run() {

            //log the user out on the server
            ubahStatusLogin(SCAN_QR, "logout");

        }

    }
}
