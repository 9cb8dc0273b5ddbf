/*
 * Shows a logged-in participant's test scores and handles their logout. onCreate reads the
 * registration number from SessionManagerBintara into the static SCAN_QR field. It then requests
 * the participant's data and fills the twelve text views from the list entry whose online
 * registration number matches. Logout, whether from the menu or from a timer, goes through
 * ubahStatusLogin, which clears the session and returns to the menu only on a "success" reply.
 * onPause arms a five-minute Timer that runs this logout, and onResume and onDestroy cancel it, so
 * the logout fires only if the screen stays in the background that long.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintara;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.BintaraModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.BintaraNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.LoginModelBintara;
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.LoginNilaiBintara;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintara;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintara extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * The field is static and is overwritten in onCreate, so it holds the registration number read
     * by the latest instance. That value is shared with the menu handler and the timer task.
     */
    public static String SCAN_QR = "scanQr";

    TextView NoReg_Online;
    TextView NoReg_Polda;
    TextView namaPeserta;
    TextView nilaiRikmin;
    TextView nilaiRiknes1;
    TextView nilaiPSI;
    TextView nilaiPSI_2;
    TextView nilaiAkademik;
    TextView nilaiJasmani;
    TextView nilaiRiknes2;
    TextView nilaiRikminAkhir;
    TextView nilaiPMK;

    private Timer timer;
    /**
     * 5 * 60 * 1000 = 300000 milliseconds, the delay the timer waits after onPause.
     */
    private long WAIT_TIME = 5 * 60 * 1000;

    //Session Manager Class
    SessionManagerBintara session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // This only shows a toast or a dialog; the data request below is sent whatever the result.
        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow only closes the screen and leaves the login status on the server
                // as it is.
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

        session = new SessionManagerBintara(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();

        // registration number of the logged-in participant
        SCAN_QR = user.get("noreg");

        ClientService service = ServiceGenerator.createService(ClientService.class);

        Call<BintaraModel> call = service.GetDataBintara(SCAN_QR);

        call.enqueue(new Callback<BintaraModel>() {
            @Override
            public void onResponse(Call<BintaraModel> call, Response<BintaraModel> response) {

                if (response.body() != null) {
                    for (final BintaraNilaiModel reqDetail : (response.body().getBintaraModelList())) {
                        // The reply can hold several participants, and only the one matching
                        // SCAN_QR is shown. If none match, the views keep their layout contents.
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)) {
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
            public void onFailure(Call<BintaraModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintara.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Sends the new status for noReg. On "success" the session is cleared and the menu opened. Any
     * other status only shows a toast and keeps the session, and a network failure likewise only
     * shows a toast.
     */
    public void ubahStatusLogin(final String noReg, final String status) {
        ClientService service = ServiceGenerator.createService(ClientService.class);

        Call<LoginModelBintara> call = service.UpdateStatusLoginBintara(noReg, status);

        call.enqueue(new Callback<LoginModelBintara>() {
            @Override
            public void onResponse(Call<LoginModelBintara> call, Response<LoginModelBintara> response) {

                if (response.body() != null) {
                    for (final LoginNilaiBintara reqDetail : (response.body().getLoginlModelList())) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String status = reqDetail.getStatusloginuser();

                                Log.e("Data Scan :", status);

                                if (status.equalsIgnoreCase("success")) {
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiBintara.this, MenuBintaraActivity.class);
                                    startActivity(intent);
                                    // Finishing after the menu starts removes the results screen
                                    // from the back stack, so back does not return to the scores.
                                    finish();
                                    Toast.makeText(HasilNilaiBintara.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(HasilNilaiBintara.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(Call<LoginModelBintara> call, Throwable t) {
                Toast.makeText(HasilNilaiBintara.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });


    }

    // Method to manually check connection status
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing a dialog when there is no connection
    private void showSnack(boolean isConnected) {
        // When connected, only a toast is shown and no dialog.
        if (isConnected) {

            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();

        } else {

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            TextView textView = new TextView(this);
            textView.setText("Cek Koneksi Jaringan Anda");
            textView.setPadding(10, 50, 10, 10);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setTextColor(Color.RED);
            textView.setTextSize(25);
            alertDialog.setCustomTitle(textView);

            TextView textView2 = new TextView(this);
            textView2.setText("....Tidak Ada Koneksi Internet....");
            textView2.setTextSize(18);
            textView2.setGravity(Gravity.CENTER_HORIZONTAL);
            textView2.setTextColor(Color.BLACK);

            alertDialog.setView(textView2);
            // An AlertDialog button closes its dialog when pressed, and checkConnection then runs
            // again. While still offline, each press opens a fresh dialog.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int which) {
                            checkConnection();
                        }
                    });
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();

        }
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Runs through the listener registered in onResume, so each change in connectivity shows
        // either the toast or the dialog.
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
        int id = item.getItemId();

        switch (id) {
            case R.id.log_out:
                // The session is not cleared here; that waits until the server answers "success".
                ubahStatusLogin(SCAN_QR, "logout");
                break;
            case R.id.saran:
                Intent intent = new Intent(this, KomentarActivity.class);
                startActivity(intent);
                break;
            case R.id.refresh:
                // Starting a new copy makes onCreate fetch the data again, and finish drops the
                // old copy.
                Intent refres = new Intent(this, HasilNilaiBintara.class);
                startActivity(refres);
                finish();
                break;
            default:
                break;
        }


        // Returns true for every item, including unknown ones, so the event is always marked as
        // handled.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A fresh Timer is made on each pause, and onResume cancels it and clears the field.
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
        //stop the logout timer
        if (timer != null) {
            timer.cancel();
            Log.i("Main", "cancel timer");
            // Clearing the field lets the next onPause create a new timer and tells onDestroy
            // there is nothing left to cancel.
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
     * Runs on the Timer's own background thread. ubahStatusLogin only enqueues the request from
     * there, and its reply handling posts UI work with runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {

            //log the user out
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }
}
