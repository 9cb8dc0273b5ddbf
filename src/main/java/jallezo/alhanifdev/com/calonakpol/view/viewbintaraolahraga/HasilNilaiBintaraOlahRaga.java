/*
 * Shows one applicant's test scores, and logs the applicant out on request or after the screen has
 * stayed in the background. onCreate takes the registration number from the session and keeps it
 * in the static SCAN_QR. It then asks the server for the score list and fills twelve TextViews
 * from the entry whose online registration number matches. The log out menu item and
 * LogOutTimerTask both go through ubahStatusLogin, which on a "success" reply clears the session
 * and returns to MenuBintaraOlahRagaActivity. onPause starts the logout timer and onResume cancels
 * it, so the countdown runs only while the screen is not in front.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraolahraga;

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
import java.util.Timer;
import java.util.TimerTask;

import jallezo.alhanifdev.com.calonakpol.Connectivity.CheckKoneksi;
import jallezo.alhanifdev.com.calonakpol.Connectivity.ConnectivityReceiver;
import jallezo.alhanifdev.com.calonakpol.KomentarActivity;
import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.BintaraOlahRagaModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.BintaraOlahRagaNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.LoginModelBintaraOlahRaga;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.LoginNilaiBintaraOlahRaga;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraOlahRaga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraOlahRaga extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    SessionManagerBintaraOlahRaga session;
    TextView NoReg_Online,NoReg_Polda,namaPeserta,nilaiRikmin,nilaiRiknes1,nilaiPSI,nilaiPSI_2,nilaiAkademik,nilaiJasmani,nilaiRiknes2,nilaiRikminAkhir,nilaiPMK;
    /**
     * Starts as "scanQr" and is overwritten in onCreate with the session's registration number,
     * which the log out item and the timer task read when they fire. Being static, it is one value
     * shared by every instance of this class.
     */
    public static String SCAN_QR= "scanQr";

    /**
     * Null while the screen is in front: onPause sets a new Timer, onResume cancels and nulls it,
     * and onDestroy cancels whatever is still pending.
     */
    private Timer timer;

    //Change WAIT_TIME to the desired inactivity time before auto log out kicks in
    private long WAIT_TIME = 5*60*1000; //in milliseconds   here 5 mins
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NoReg_Online = (TextView) findViewById(R.id.nomor_reg_online);
        NoReg_Polda = (TextView) findViewById(R.id.no_reg_polda);
        namaPeserta = (TextView) findViewById(R.id.nama_peserta);
        nilaiRikmin = (TextView) findViewById(R.id.nilai_rikmin);
        nilaiRiknes1 = (TextView) findViewById(R.id.nilai_riknes1);
        nilaiPSI = (TextView) findViewById(R.id.nilai_psi);
        nilaiPSI_2 = (TextView) findViewById(R.id.nilai_psi_2);
        nilaiAkademik = (TextView) findViewById(R.id.nilai_akademik);
        nilaiJasmani = (TextView) findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = (TextView) findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = (TextView) findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = (TextView) findViewById(R.id.nilai_pmk);

        // session manager
        session = new SessionManagerBintaraOlahRaga(getApplicationContext());

        HashMap<String,String>UserDetails;

        // get user data from session
        UserDetails = session.getUserDetails();
        // HashMap.get returns null when the session holds no "noreg" entry, and SCAN_QR then holds
        // null for both the request and logout.
        SCAN_QR = UserDetails.get("noreg");

        ClientService clientNilai = ServiceGenerator.createService(ClientService.class);

        Call<BintaraOlahRagaModel>call = clientNilai.GetDataBintaraOlahRaga(SCAN_QR);
        call.enqueue(new Callback<BintaraOlahRagaModel>() {
            @Override
            public void onResponse(Call<BintaraOlahRagaModel> call, Response<BintaraOlahRagaModel> response) {
                // Retrofit leaves the body null for an unsuccessful HTTP status; then nothing on
                // screen changes and no message is shown.
                if (response.body() != null) {
                    for (final BintaraOlahRagaNilaiModel reqDetail : response.body().getBintaraOlahRagaModelList()) {
                        // Only entries whose online registration number equals SCAN_QR are shown.
                        // If several match, each writes all twelve fields in list order, so the
                        // last match stays on screen; with no match the fields keep their layout
                        // text.
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)) {
                            // runOnUiThread runs the block at once when already on the UI thread
                            // and posts it otherwise, so the TextViews are touched only from the
                            // UI thread.
                            runOnUiThread(new Runnable() {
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
            public void onFailure(Call<BintaraOlahRagaModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraOlahRaga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Asks the server to set the login status of noReg to statusaplikasi and acts on every entry
     * of the returned list. "success" in any letter case logs out locally and leaves the screen;
     * any other value shows a failure toast. An empty list or a null body does nothing.
     */
    public void ubahStatusLogin(final String noReg,String statusaplikasi){
        ClientService clientUbahStatus = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraOlahRaga>call = clientUbahStatus.UpdateStatusLoginBintaraOlahRaga(noReg,statusaplikasi);
        call.enqueue(new Callback<LoginModelBintaraOlahRaga>() {
            @Override
            public void onResponse(Call<LoginModelBintaraOlahRaga> call, Response<LoginModelBintaraOlahRaga> response) {
                if (response.body() != null){
                    for (final LoginNilaiBintaraOlahRaga reqDetail : response.body().getLoginlModelList()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusloginuser);
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    // The local session is cleared only after the server confirms;
                                    // then the menu opens and finish removes this screen, so Back
                                    // cannot return to the scores.
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiBintaraOlahRaga.this, MenuBintaraOlahRagaActivity.class);
                                    startActivity(intent);
                                    finish();

                                    Toast.makeText(HasilNilaiBintaraOlahRaga.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(HasilNilaiBintaraOlahRaga.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraOlahRaga> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraOlahRaga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkConnection(){
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * With a connection only a toast appears. Without one, an alert with a red custom title and a
     * black message is built; its OK button runs checkConnection again, so a connection that is
     * still missing opens a fresh alert.
     */
    private void showSnack(boolean isConnected){
        if (isConnected){
            Toast.makeText(HasilNilaiBintaraOlahRaga.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }else{
            AlertDialog dialog;

            dialog = new AlertDialog.Builder(HasilNilaiBintaraOlahRaga.this).create();
            TextView myMsg = new TextView(HasilNilaiBintaraOlahRaga.this);
            myMsg.setText("Cek Koneksi Jaringan Anda");
            // setPadding takes pixels and setTextSize(float) takes scaled pixels, so the title
            // sits 50 px below the top edge with 25 sp text.
            myMsg.setPadding(10,50,10,10);
            myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg.setTextColor(Color.RED);
            myMsg.setTextSize(25);
            dialog.setCustomTitle(myMsg);

            TextView myMsg2 = new TextView(HasilNilaiBintaraOlahRaga.this);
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

    /**
     * Reached through the listener registered in onResume; a change in either direction goes to
     * showSnack, so reconnecting shows the toast.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including ids not listed here, returns true and counts as handled.
        switch (item.getItemId()){
            case R.id.saran:
                Intent intentSaran = new Intent(HasilNilaiBintaraOlahRaga.this,KomentarActivity.class);
                startActivity(intentSaran);
                break;
            case R.id.refresh:
                // Refresh starts a fresh instance, whose onCreate reads the session and fetches
                // the scores again, and finishes this one so only one copy stays on the back
                // stack.
                Intent intentRefresh = new Intent(HasilNilaiBintaraOlahRaga.this,HasilNilaiBintaraOlahRaga.class);
                startActivity(intentRefresh);
                finish();
                break;
            case R.id.log_out:
                // Manual logout uses the same server call as the timer, and the session is cleared
                // only if the server answers "success".
                ubahStatusLogin(SCAN_QR, "logout");
                break;

        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is made on every pause. WAIT_TIME is 5*60*1000 = 300000 ms, so a screen left
        // paused that long sends the logout request.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // timer is null on the first resume, since no pause has happened yet.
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
     * Runs on the Timer's own background thread, not the UI thread. ubahStatusLogin only queues
     * the call from there, and the success branch moves its screen changes onto the UI thread with
     * runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            //redirect user to login screen

            ubahStatusLogin(SCAN_QR, "logout");

        }
    }
}
