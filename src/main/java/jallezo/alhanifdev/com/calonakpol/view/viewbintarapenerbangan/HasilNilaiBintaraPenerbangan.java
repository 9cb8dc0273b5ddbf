/*
 * Shows one applicant's Bintara Penerbangan test scores and handles logging that applicant out.
 * onCreate reads the registration number from the session into SCAN_QR, requests the score data,
 * and fills the text views from the list entry whose online registration number matches. Logout,
 * from the menu or from the timer, goes through ubahStatusLogin, which clears the session and
 * returns to the menu only when the server answers success. A timer started in onPause logs out
 * after five minutes away. onResume and onDestroy cancel it, and onResume also registers for
 * connectivity changes that feed showSnack.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenerbangan;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.BintaraPenerbanganModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.BintaraPenerbanganNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.LoginModelBintaraPenerbangan;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.LoginNilaiBintaraPenerbangan;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPenerbangan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraPenerbangan extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    TextView NoReg_Online;
    TextView NoReg_Polda;
    TextView namaPeserta;
    TextView nilaiRikmin;
    TextView nilaiRiknes1;
    TextView nilaiPSI;
    TextView nilaiPSI_2;
    TextView nilaiAkademik;
    TextView nilaiRikminAkhir;
    TextView nilaiJasmani;
    TextView nilaiPMK;

    SessionManagerBintaraPenerbangan session;
    TextView nilaiRiknes2;
    /**
     * Static, so every instance shares it. It starts as "scanQr", but onCreate overwrites it with
     * the session's noreg, and that value is what the data request, the row filter and logout all
     * use.
     */
    public static String SCAN_QR = "scanQr";
    /**
     * Five minutes in milliseconds: 1000 * 60 * 5 = 300000. The product fits in an int before it
     * is widened to long.
     */
    private long WAIT_TIME = 1000*60*5;
    /**
     * Holds the pending logout timer from onPause until onResume or onDestroy cancels it. onResume
     * also sets it to null.
     */
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        // setting up the back button
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        // Setting ActionBar
        setSupportActionBar(toolbar);
        // Runs before the views are bound. The dialog does not block, so the data request below
        // still goes out while offline.
        checkConnection();

        // The navigation arrow only closes this screen; it does not log out or change the server
        // status.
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



        session = new SessionManagerBintaraPenerbangan(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();
        SCAN_QR = user.get("noreg");
        ClientService clientService = ServiceGenerator.createService(ClientService.class);

        Call<BintaraPenerbanganModel> call = clientService.GetDataBintaraPenerbangan(SCAN_QR);
        call.enqueue(new Callback<BintaraPenerbanganModel>() {
            @Override
            public void onResponse(Call<BintaraPenerbanganModel> call, Response<BintaraPenerbanganModel> response) {
                BintaraPenerbanganModel bintaraPenerbanganModel = response.body();
                if (response.body() != null) {
                    // The response may hold many entries. Only an entry whose online number equals
                    // SCAN_QR exactly, with case mattering, fills the views. If several match, the
                    // last one posted wins.
                    for (final BintaraPenerbanganNilaiModel reqDetail : bintaraPenerbanganModel.getBintaraPenerbanganModelList()) {

                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)){
                            // The setters run on the main thread, and the response text is shown
                            // as it is, with no formatting.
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
            public void onFailure(Call<BintaraPenerbanganModel> call, Throwable t) {
                // On failure the views are not filled and no retry is made.
                Toast.makeText(HasilNilaiBintaraPenerbangan.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();

            }
        });


    }

    /**
     * Shared by the log_out menu item and LogOutTimerTask. The request is queued, so calling it
     * from the timer thread only starts the call.
     */
    public void ubahStatusLogin(String qrCode, String status){
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPenerbangan> call = clientService.UpdateStatusLoginBintaraPenerbangan(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraPenerbangan>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPenerbangan> call, Response<LoginModelBintaraPenerbangan> response) {
                LoginModelBintaraPenerbangan loginModelBintaraPenerbangan = response.body();
                if (response.body() != null) {

                    for (final LoginNilaiBintaraPenerbangan reqDetail : loginModelBintaraPenerbangan.getLoginlModelList()) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusloginuser);
                                // Only a success reply ends the session and leaves for the menu.
                                // Any other status keeps the local session and this screen.
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    session.logout();

                                    Intent intent = new Intent(HasilNilaiBintaraPenerbangan.this, MenuBintaraPenerbanganActivity.class);
                                    startActivity(intent);
                                    // finish removes the score screen, so going back from the menu
                                    // does not return here.
                                    finish();
                                    Toast.makeText(HasilNilaiBintaraPenerbangan.this,"STATUS BERHASIL",Toast.LENGTH_SHORT).show();
                                } else {

                                    Toast.makeText(HasilNilaiBintaraPenerbangan.this,"STATUS GAGAL",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPenerbangan> call, Throwable t) {
                // The session is kept when the server cannot be reached, so logging out can be
                // tried again.
                Toast.makeText(HasilNilaiBintaraPenerbangan.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Same connectivity handling as the menu screens: when connected a toast is shown. When
     * offline an alert appears whose OK re-runs this check, which repeats the dialog while still
     * offline.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    // Method untuk menampilkan dialog jika tidak ada koneksi
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(HasilNilaiBintaraPenerbangan.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();

        } else {
            AlertDialog builder = new AlertDialog.Builder(this).create();

            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            builder.setCustomTitle(title);

            TextView msg = new TextView(this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            builder.setView(msg);


            builder.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();

                }
            });
            Dialog dialog = new Dialog(getApplicationContext());
            builder.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

// Inflate menu to add items to action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu appear.
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id){
            case R.id.refresh:
                // Refresh restarts the screen, which rereads the session and requests the scores
                // again.
                startActivity(new Intent(this, HasilNilaiBintaraPenerbangan.class));
                finish();
                break;
            case R.id.saran:
                startActivity(new Intent(this, KomentarActivity.class));
                break;
            case R.id.log_out:
                // Logout does not finish at once: the screen stays until the server replies
                // success.
                ubahStatusLogin(SCAN_QR, "logout");
                break;
            default:

        }

        // True is returned for every item, including ids that have no case.
        return true;

    }
    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is made on each pause. Its thread runs LogOutTimerTask after WAIT_TIME
        // unless onResume or onDestroy cancels it first.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // Coming back within five minutes cancels the pending logout, and the reference is cleared
        // so the next pause starts a fresh timer.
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
     * Runs on the Timer's background thread; ubahStatusLogin posts its UI work to the main thread
     * itself.
     */
    private class LogOutTimerTask extends TimerTask {
        @Override
        public void run() {

            // logout otomatis setelah waktu tunggu habis
            ubahStatusLogin(SCAN_QR, "logout");

        }
    }
}
