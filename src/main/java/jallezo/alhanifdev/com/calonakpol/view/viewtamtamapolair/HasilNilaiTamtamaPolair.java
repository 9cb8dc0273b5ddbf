/*
 * Shows one participant's selection scores and ties the login to this screen. onCreate reads the
 * registration number from SessionManagerTamtamaPolair into the static SCAN_QR, fetches every
 * score record from the server and fills the text views from the record whose online number
 * matches. The same number drives ubahStatusLogin, which both the logout menu item and a timer
 * call, and only a success answer there clears the session and returns to
 * MenuTamtamaPolairActivity. onPause arms a five-minute timer and onResume disarms it and
 * registers the connectivity listener, so staying away from this screen that long sends a logout.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair;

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
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.LoginModelTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.LoginNilaiTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.TamtamaPolairModel;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.TamtamaPolairNilaiModel;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerTamtamaPolair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiTamtamaPolair extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Public and static, so one value is shared by every instance and outlives them, and onCreate
     * overwrites the initial text with the session's registration number.
     */
    public static String SCAN_QR = "scanQr";
    TextView NoReg_Online;
    TextView NoReg_Polda;
    TextView namaPeserta;
    TextView nilaiRikmin;
    TextView nilaiRiknes1;
    TextView nilaiAkademik;
    TextView nilaiJasmani;
    TextView nilaiRiknes2;
    TextView nilaiRikminAkhir;
    TextView nilaiPMK;
    TextView nilaiPSI;
    TextView nilaiPSI_2;
    /**
     * Read in onCreate for the number and cleared by ubahStatusLogin when the server answers
     * success.
     */
    SessionManagerTamtamaPolair session;
    /**
     * Holds the pending auto-logout timer between onPause and onResume, and onResume sets it back
     * to null after cancelling it.
     */
    private Timer timer;
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, the delay handed to Timer.schedule in onPause.
     */
    private long WAIT_TIME = 5 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);


        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        setSupportActionBar(toolbar);

        // Checked before the views are bound, and an offline device gets a dialog while the data
        // request below is still sent.
        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        NoReg_Online = (TextView)findViewById(R.id.nomor_reg_online);
        NoReg_Polda = (TextView)findViewById(R.id.no_reg_polda);
        namaPeserta = (TextView)findViewById(R.id.nama_peserta);
        nilaiRikmin = (TextView)findViewById(R.id.nilai_rikmin);
        nilaiRiknes1 = (TextView)findViewById(R.id.nilai_riknes1);
        nilaiPSI = (TextView)findViewById(R.id.nilai_psi);
        nilaiPSI_2 = (TextView)findViewById(R.id.nilai_psi_2);
        nilaiAkademik = (TextView)findViewById(R.id.nilai_akademik);
        nilaiJasmani = (TextView)findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = (TextView)findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = (TextView)findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = (TextView)findViewById(R.id.nilai_pmk);

        session = new SessionManagerTamtamaPolair(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // From here on the fetch, the record match and both logout paths use the number held in
        // the session, not an Intent extra.
        SCAN_QR = user.get("noreg");

        ClientService service = ServiceGenerator.createService(ClientService.class);
        // Sent on every creation of this activity, including the restart done by the refresh menu
        // item.
        Call<TamtamaPolairModel> call = service.GetDataTamtamaPolair(SCAN_QR);
        call.enqueue(new Callback<TamtamaPolairModel>() {
            @Override
            public void onResponse(Call<TamtamaPolairModel> call, Response<TamtamaPolairModel> response) {
                List<TamtamaPolairNilaiModel> reqList;
                if (response.body() != null){
                    reqList = response.body().getTamtamaPolairModelList();

                    // All records come back and are filtered here: only one whose online number
                    // equals SCAN_QR is shown, a later match overwrites an earlier one, and with
                    // no match the views keep their layout text.
                    for (final TamtamaPolairNilaiModel reqDetail : reqList){
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)){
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
            public void onFailure(Call<TamtamaPolairModel> call, Throwable t) {
                // The views then keep their layout text, and nothing retries the request.
                Toast.makeText(HasilNilaiTamtamaPolair.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();

            }
        });



    }

    /**
     * Sends the new login state for the code. Success clears the session, opens the menu and
     * closes this screen, while any other answer only shows a message and leaves the session in
     * place. A response without a body or a failed call changes nothing. It is called from the
     * menu on the UI thread and from LogOutTimerTask on the timer's thread, where only enqueue
     * runs and the UI work is posted with runOnUiThread.
     */
    public void ubahStatusLogin(final String qrCode, final String status){
        ClientService loginService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelTamtamaPolair> call = loginService.UpdateStatusLoginTamtamaPolair(qrCode, status);
        call.enqueue(new Callback<LoginModelTamtamaPolair>() {
            @Override
            public void onResponse(Call<LoginModelTamtamaPolair> call, Response<LoginModelTamtamaPolair> response) {

                List<LoginNilaiTamtamaPolair> reqList;

                if (response.body()!=null){
                    reqList = response.body().getLoginlModelList();

                    for (final LoginNilaiTamtamaPolair reqDetail : reqList){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();
                                // Logs the status at error level on every answer, success
                                // included.
                                Log.e("Data Scan :",loginStatus);

                                if (loginStatus.equalsIgnoreCase("success")){
                                    // The session is cleared before navigating, so it is already
                                    // empty when this screen finishes.
                                    session.logout();
                                    Intent logoutIntent = new Intent(HasilNilaiTamtamaPolair.this, MenuTamtamaPolairActivity.class);
                                    startActivity(logoutIntent);
                                    finish();
                                    Toast.makeText(HasilNilaiTamtamaPolair.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }else {

                                    Toast.makeText(HasilNilaiTamtamaPolair.this, "STATUS GAGAL" , Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginModelTamtamaPolair> call, Throwable t) {
                Toast.makeText(HasilNilaiTamtamaPolair.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the current state once, and later changes arrive through onNetworkConnectionChanged.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Shows a long Toast when connected, and otherwise builds an AlertDialog with a red centred
     * title and a centred black message.
     */
    private void showSnack(boolean isConnected) {

        if (isConnected){
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }else {
            AlertDialog ad = new AlertDialog.Builder(this).create();
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            ad.setCustomTitle(title);

            TextView message = new TextView(this);
            message.setText("....Tidak Ada Koneksi Internet....");
            message.setTextSize(18);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            message.setTextColor(Color.BLACK);
            ad.setView(message);

            // OK runs the check again, so while the device stays offline each press opens a fresh
            // dialog.
            ad.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();
                }
            });

            Dialog dialog =  new Dialog(getApplicationContext());
            ad.show();
        }
    }

    /**
     * Listener callback, registered on CheckKoneksi in onResume, and each change shows either the
     * Toast or a new dialog.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Logout only sends a request, and this screen closes only if the server answers success.
        if (id == R.id.log_out) {
            ubahStatusLogin(SCAN_QR, "logout");
        } else if (id == R.id.refresh) {
            // Starts a new instance and finishes this one, which runs onCreate and its fetch
            // again.
            Intent refreshIntent = new Intent(this, HasilNilaiTamtamaPolair.class);
            startActivity(refreshIntent);
            finish();
        }else if (id == R.id.saran) {
            Intent komentarIntent = new Intent(this, KomentarActivity.class);
            startActivity(komentarIntent);
        }

        // Every item, an unknown id included, is reported as handled.
        return true;
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // A new Timer on each pause, whose background thread runs the task once after WAIT_TIME.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }


    @Override
    protected void onResume()
    {
        super.onResume();

        CheckKoneksi.getInstance().setConnectivityListener(this);

        // Null on the first resume, and otherwise the armed logout is cancelled before it fires.
        if(timer != null)
        {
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
     * Runs once on the Timer's thread and sends the same logout request as the menu item.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }
}
