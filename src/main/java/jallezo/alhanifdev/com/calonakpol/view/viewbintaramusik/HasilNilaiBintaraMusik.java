/*
 * Shows the score sheet for the registration number stored in SessionManagerBintaraMusik and
 * handles logging that number out. onCreate copies the number into the static SCAN_QR, fetches the
 * list from GetDataBintaraMusik, and fills the twelve text views from the entry whose online
 * registration number matches. Logging out, whether from the menu or from the timer that onPause
 * schedules and onResume or onDestroy cancels, goes through ubahStatusLogin. That method clears
 * the local session and returns to the music menu only when the server answers "success".
 * Connectivity is checked once at start and is then reported by the CheckKoneksi listener
 * registered in each onResume.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaramusik;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.BintaraMusikModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.BintaraMusikNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.LoginModelBintaraMusik;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.LoginNilaiBintaraMusik;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraMusik;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraMusik extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * This field is static and shared by every instance. It starts as a key name, and each
     * onCreate overwrites it with the session's "noreg" value, which the fetch, the menu logout
     * and the timer task all read.
     */
    public static String SCAN_QR = "scanQr";
    TextView NoReg_Online, NoReg_Polda, namaPeserta,
            nilaiRikmin, nilaiRiknes1, nilaiPSI,
            nilaiPSI_2, nilaiAkademik,
            nilaiJasmani, nilaiRiknes2, nilaiRikminAkhir, nilaiPMK;
    /**
     * Set in onPause and cleared in onResume; a non-null value means a logout is pending.
     */
    private Timer timer;

    //qr menu logout
    SessionManagerBintaraMusik session;

    //qr auto logout
    private long WAIT_TIME = 300000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes the screen and does not log out; onDestroy then
                // cancels the timer that onPause scheduled.
                finish();

            }
        });

        NoReg_Online = (TextView)findViewById(R.id.nomor_reg_online);
        NoReg_Polda = (TextView)findViewById(R.id.no_reg_polda);
        namaPeserta = (TextView)findViewById(R.id.nama_peserta);
        nilaiRikmin = (TextView)findViewById(R.id.nilai_rikmin);
        nilaiRiknes1=(TextView)findViewById(R.id.nilai_riknes1);
        nilaiPSI = (TextView)findViewById(R.id.nilai_psi);
        nilaiPSI_2 = (TextView)findViewById(R.id.nilai_psi_2);
        nilaiAkademik =(TextView)findViewById(R.id.nilai_akademik);
        nilaiJasmani = (TextView)findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = (TextView)findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = (TextView)findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = (TextView)findViewById(R.id.nilai_pmk);

        //session
        session = new SessionManagerBintaraMusik(getApplicationContext());

        // The number comes from the stored session rather than from an Intent extra, so a new
        // instance started by the refresh item still finds it.
        SCAN_QR = session.getUserDetails().get("noreg");

        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<BintaraMusikModel> call = service.GetDataBintaraMusik( SCAN_QR );
        call.enqueue(new Callback<BintaraMusikModel>() {
            @Override
            public void onResponse(Call<BintaraMusikModel> call, Response<BintaraMusikModel> response) {
                if(response.body() != null){
                    for (final BintaraMusikNilaiModel reqDetail:response.body().getBintaraMusikModelList())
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

            @Override
            public void onFailure(Call<BintaraMusikModel> call, Throwable t) {
                // A failure only shows a toast; the views stay as laid out, and the only way to
                // retry is the refresh item.
                Toast.makeText(HasilNilaiBintaraMusik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Called from the menu's log out item and from LogOutTimerTask, which runs on the Timer's own
     * thread. The request is queued from whichever thread calls this, and each reply entry is
     * handled on the UI thread through runOnUiThread.
     */
    public void ubahStatusLogin(String qrCode, String status){

        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraMusik> call = service.UpdateStatusLoginBintaraMusik(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraMusik>() {
            @Override
            public void onResponse(Call<LoginModelBintaraMusik> call, Response<LoginModelBintaraMusik> response) {
                if(response.body() != null){
                    for (final LoginNilaiBintaraMusik reqDetail:response.body().getLoginlModelList())
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                String statussukses = reqDetail.getStatusloginuser();
                                // The status is logged at error level on every reply, not only on
                                // failures.
                                Log.e("Data Scan :", statussukses);
                                if (statussukses.equalsIgnoreCase("success")){
                                    // Only a "success" reply clears the session and opens the
                                    // menu; any other reply keeps the user logged in on this
                                    // screen.
                                    session.logout();
                                    //Status User Login Berhasil
                                    Intent i = new Intent(HasilNilaiBintaraMusik.this, MenuBintaraMusikActivity.class);
                                    startActivity(i);
                                    finish();
                                    // The toast can still use this activity after finish, because
                                    // finish only schedules the close.
                                    Toast.makeText(HasilNilaiBintaraMusik.this, "STATUS BERHASIL",
                                            Toast.LENGTH_SHORT).show();

                                }else{

                                    // A non-success reply leaves the session and the screen
                                    // unchanged, so logout can be tried again from the menu.
                                    Toast.makeText(HasilNilaiBintaraMusik.this, "STATUS GAGAL",
                                            Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraMusik> call, Throwable t) {
                // A failed request keeps the local session, unlike the scan screen, which logs out
                // when the request fails.
                Toast.makeText(HasilNilaiBintaraMusik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();


            }
        });
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Without a connection, shows a dialog whose OK button checks again
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();

        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(HasilNilaiBintaraMusik.this).create();
            TextView tvTitle = new TextView(this);
            tvTitle.setText("Cek Koneksi Jaringan Anda");
            tvTitle.setPadding(10, 50, 10, 10);
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            tvTitle.setTextColor(Color.RED);
            tvTitle.setTextSize(25);

            alertDialog.setCustomTitle(tvTitle);

            TextView tvBody = new TextView(this);
            tvBody.setText("....Tidak Ada Koneksi Internet....");
            tvBody.setTextSize(18);
            tvBody.setGravity(Gravity.CENTER_HORIZONTAL);
            tvBody.setTextColor(Color.BLACK);
            alertDialog.setView(tvBody);


            // OK closes the dialog and checks again, so a device that is still offline gets a new
            // dialog each time.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });


            Dialog d = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Each change report from the receiver goes straight to showSnack, so losing the network
        // while this screen is shown opens the dialog.
        showSnack(isConnected);
    }

    //Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu and returning true adds the log out, refresh and saran items to the
        // toolbar set up in onCreate.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId())
        {

            case R.id.log_out:
                // Logout waits for the server's answer; nothing closes until ubahStatusLogin
                // receives "success".
                ubahStatusLogin(SCAN_QR, "logout");

                break;
            case R.id.refresh:
                // Refresh replaces this screen with a new instance that reloads from the session
                // number. Finishing this one runs onPause, which schedules a timer, and then
                // onDestroy, which cancels it.
                Intent i = new Intent(HasilNilaiBintaraMusik.this, HasilNilaiBintaraMusik.class);
                startActivity(i);
                finish();


                break;
            case R.id.saran:
                startActivity(new Intent(HasilNilaiBintaraMusik.this, KomentarActivity.class));


                break;


        }

        // Returns true for every item, handled or not, so no selection falls through to the
        // default handling.
        return true;
    }

    //auto logout
    private class LogOutTimerTask extends TimerTask {
        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR, "logout");

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is created on each pause. The previous one was cancelled and dropped in
        // onResume, so while pauses and resumes alternate there is at most one pending logout.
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
        // Returning within WAIT_TIME cancels the pending logout. After the task has fired, cancel
        // changes nothing, because the logout request has already been sent.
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
