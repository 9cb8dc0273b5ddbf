/*
 * Shows a candidate's test scores, fetched from the server for the registration number held in the
 * session. It logs the candidate out on request or after the screen has been paused for five
 * minutes. onCreate reads the number into the static SCAN_QR field, requests the data and fills
 * the text views from the list entry whose online registration number matches. Logout goes through
 * ubahStatusLogin: it sends a logout status and, when the server answers success, clears the
 * session and returns to the menu. A Timer started in onPause and cancelled in onResume or
 * onDestroy drives the automatic logout, and a connectivity check warns when the device is
 * offline.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraperawat;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.BintaraPerawatModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.BintaraPerawatNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.LoginModelBintaraPerawat;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.LoginNilaiBintaraPerawat;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPerawat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraPerawat extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    /**
     * These views are filled on the main thread once the matching record arrives; until then they
     * keep what the layout defines.
     */
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiRikmin, nilaiRiknes1, nilaiPSI, nilaiPSI_2, nilaiAkademik, nilaiJasmani,
            nilaiRiknes2, nilaiRikminAkhir, nilaiPMK;

    /**
     * Static, and replaced in onCreate by the number from the session. The logout calls below
     * therefore send the number that the most recently created instance read.
     */
    public static String SCAN_QR = "scanQr";
    private Timer timer;
    /**
     * Given in milliseconds, as Timer.schedule expects.
     */
    private long WAIT_TIME = 300000;

    SessionManagerBintaraPerawat session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // The connection is checked before the data request, so an offline user sees the warning
        // dialog; the request below is still sent.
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

        session = new SessionManagerBintaraPerawat(getApplicationContext());


        // The number comes from the stored session, not from an Intent extra. This keeps the
        // screen working when refresh restarts it without extras.
        SCAN_QR = session.getUserDetails().get("noreg");



//        TAMPILKAN HASIL DARI REQUES DATA PARAMETER

        ClientService service = ServiceGenerator.createService(ClientService.class);
        // The same number is sent to the server and then used again below to pick the matching
        // entry out of the reply.
        Call<BintaraPerawatModel> call = service.GetDataBintaraPerawat(SCAN_QR);
        call.enqueue(new Callback<BintaraPerawatModel>() {
            @Override
            public void onResponse(Call<BintaraPerawatModel> call, Response<BintaraPerawatModel> response) {
                if (response.body() != null) {

                    for (final BintaraPerawatNilaiModel reqDetail : response.body().getBintaraPerawatModelList()) {

                        // Only entries whose online number equals the session's exactly
                        // (case-sensitive) are shown. If several match, each overwrites the views,
                        // so the last one posted wins.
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
            public void onFailure(Call<BintaraPerawatModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraPerawat.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }



    // FUNGSI UPDATE STATUS
    public void ubahStatusLogin(String qrCode, String status) {

        // Sends the status for the given code. In this class it is called only with logout, from
        // the menu item and from the timer task.
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPerawat> call = service.UpdateStatusLoginBintaraPerawat(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraPerawat>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPerawat> call, Response<LoginModelBintaraPerawat> response) {

                if (response.body() != null) {

                    for (final LoginNilaiBintaraPerawat reqDetail : response.body().getLoginlModelList()) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {


                                String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusloginuser);


                                // Only success clears the session and leaves. Any other answer
                                // keeps the user on this screen with the session intact.
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    // Clear the User session data
                                    // and redirect user to the menu

                                    session.logout();

                                    Intent intent = new Intent(HasilNilaiBintaraPerawat.this, MenuBintaraPerawatActivity.class);

                                    startActivity(intent);

                                    // Finishing removes the score screen, so Back from the menu
                                    // cannot show the logged-out user's scores.
                                    finish();


                                    Toast.makeText(HasilNilaiBintaraPerawat.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(HasilNilaiBintaraPerawat.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPerawat> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraPerawat.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }


    // CONFIG FUNGSI CHECKING KONEKSI
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        // showSnack is shared with onNetworkConnectionChanged, so the startup check and later
        // network changes give the same feedback.
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        if (isConnected) {

            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();

        } else {

            // Offline is reported with a modal dialog built from plain TextViews, with a red
            // centred title and a centred message.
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
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // Pressing OK runs the check again, so the dialog reappears each time while
                    // the device stays offline.
                    checkConnection();
                }
            });

            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called through the listener registered in onResume. Each change, in either direction,
        // shows a message.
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
        switch (id) {
            case R.id.refresh:
                // Refresh starts a new copy of this activity, which re-reads the session and
                // re-requests the data, and finishes the old copy.
                startActivity(new Intent(this, HasilNilaiBintaraPerawat.class));
                finish();
                break;

            case R.id.saran:
                Intent intent = new Intent(this, KomentarActivity.class);
                startActivity(intent);
                break;

            case R.id.log_out:
                // Logging out here only sends the request; the screen closes later, when the
                // server answers success.
                ubahStatusLogin(SCAN_QR, "logout");
                break;
        }
        // Every item, including an unknown id, is reported as handled.
        return true;
    }


    /**
     * Runs on the Timer's own background thread. ubahStatusLogin only enqueues a request, and its
     * callback moves the UI work to the main thread with runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {


            ubahStatusLogin(SCAN_QR, "logout");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume alternate and onResume cancels and drops this timer, so at most one
        // logout is pending while the screen is away.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered again on every resume, so network callbacks reach this
        // instance.
        CheckKoneksi.getInstance().setConnectivityListener(this);
        // The timer is null on the first resume after onCreate, because onPause has not run yet.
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
}
