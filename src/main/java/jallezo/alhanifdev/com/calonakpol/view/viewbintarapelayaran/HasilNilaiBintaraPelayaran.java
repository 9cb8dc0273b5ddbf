/*
 * Shows one participant's test scores and handles logout, using server calls keyed by the
 * registration number stored in the session. onCreate checks connectivity, binds twelve text
 * views, reads "noreg" from the session into the static SCAN_QR, and fetches score records,
 * filling the views from every record whose online registration number matches. The options menu
 * opens comments, restarts this screen to refresh, or logs out through ubahStatusLogin, which on a
 * "success" reply clears the session and returns to the menu. onPause arms a Timer that sends the
 * same logout after WAIT_TIME, and onResume and onDestroy cancel it. Connectivity changes arrive
 * through onNetworkConnectionChanged once onResume registers this activity as listener.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapelayaran;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.BintaraPelayaranModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.BintaraPelayaranNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.LoginModelBintaraPelayaran;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.LoginNilaiBintaraPelayaran;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPelayaran;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraPelayaran extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Bound once in onCreate and written only inside runnables posted with runOnUiThread from the
     * data callback.
     */
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiAkademik, nilaiPMK, nilaiPSI, nilaiPSI_2,
            nilaiRikmin, nilaiRiknes1, nilaiRiknes2, nilaiRikminAkhir, nilaiJasmani;
    /**
     * Source of the registration number used by every request; it is cleared only by a logout the
     * server confirms.
     */
    SessionManagerBintaraPelayaran session;

    /**
     * Static and public, so all instances share it. onCreate replaces the initial value with the
     * session's "noreg" before any use, and manual logout, timed logout and the fetch all read it.
     */
    public static String SCAN_QR = "scanQr";
    private Timer timer;
    /**
     * 300000 ms is five minutes: the delay between onPause and the automatic logout.
     */
    private long WAIT_TIME = 300000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        // The check runs before the views are bound and before the fetch; when offline it shows a
        // dialog, but the request below is still sent.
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

        session = new SessionManagerBintaraPelayaran(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Reads the registration number saved at login; from here on, the fetch, manual logout and
        // timed logout all use this value.
        SCAN_QR = user.get("noreg");

        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<BintaraPelayaranModel> reqModelCall = clientService.GetDataBintaraPelayaran(SCAN_QR);

        reqModelCall.enqueue(new Callback<BintaraPelayaranModel>() {
            @Override
            public void onResponse(Call<BintaraPelayaranModel> call, Response<BintaraPelayaranModel> response) {
                if (response.body() != null) {
                    // Every record is checked, not just the first. Each record whose
                    // getNoRegOnline equals SCAN_QR overwrites the views, so with duplicates the
                    // last match wins. A null body or no match leaves the views as laid out.
                    List<BintaraPelayaranNilaiModel> reqModelList = response.body().getBintaraPelayaranModelList();
                    for (final BintaraPelayaranNilaiModel reqDetail : reqModelList) {
                        // Exact, case-sensitive match, unlike the status checks, which use
                        // equalsIgnoreCase.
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
            public void onFailure(Call<BintaraPelayaranModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraPelayaran.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reports the given status (always "logout" here) for qrCode. On "success" it clears the
     * session, opens the menu and finishes this screen; any other status only shows a toast and
     * leaves the session in place. It is called from the menu on the UI thread and from
     * LogOutTimerTask on the timer thread, and the reply is handled on the UI thread in both
     * cases.
     */
    public void ubahStatusLogin(String qrCode, final String status) {
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPelayaran> loginModelCall = clientService.UpdateStatusLoginBintaraPelayaran(qrCode, status);
        loginModelCall.enqueue(new Callback<LoginModelBintaraPelayaran>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPelayaran> call, Response<LoginModelBintaraPelayaran> response) {
                if (response.body() != null) {
                    final List<LoginNilaiBintaraPelayaran> loginModelList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraPelayaran reqDetail : loginModelList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statuslogin = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statuslogin);
                                if (statuslogin.equalsIgnoreCase("success")) {
                                    // The session is cleared only after the server confirms, so a
                                    // failed request keeps the user logged in locally.
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiBintaraPelayaran.this, MenuBintaraPelayaranActivity.class);
                                    startActivity(intent);
                                    HasilNilaiBintaraPelayaran.this.finish();
                                    Toast.makeText(HasilNilaiBintaraPelayaran.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HasilNilaiBintaraPelayaran.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginModelBintaraPelayaran> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraPelayaran.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the current state once; the offline dialog's OK button calls this again, so each press
     * re-checks and shows a new dialog if the device is still offline.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Shows a long toast when online, and when offline a modal AlertDialog with a red custom title
     * and a black centred message.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected){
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

            TextView textView1 = new TextView(this);
            textView1.setText("....Tidak Ada Koneksi Internet....");
            textView1.setTextSize(18);
            textView1.setGravity(Gravity.CENTER_HORIZONTAL);
            textView1.setTextColor(Color.BLACK);
            alertDialog.setView(textView1);

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    /**
     * Called through the listener registered in onResume; each change shows the toast or the
     * dialog again.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu,menu);
        return true;
    }

    /**
     * Every item, including unknown ones, returns true, so the event is always treated as
     * consumed.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.saran:
                Intent intent = new Intent(HasilNilaiBintaraPelayaran.this, KomentarActivity.class);
                startActivity(intent);
                break;
            // Refresh starts a new instance and finishes this one, so the new onCreate fetches the
            // scores again; the timer armed by this instance's onPause is cancelled in its
            // onDestroy.
            case R.id.refresh:
                Intent intent2 = new Intent(HasilNilaiBintaraPelayaran.this, HasilNilaiBintaraPelayaran.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.log_out:
                // Logout goes through the server; the screen closes only when the reply is
                // success.
                ubahStatusLogin(SCAN_QR, "logout");
                break;
        }
        return true;
    }

    /**
     * A new Timer is created on each pause, so a screen left in the background for WAIT_TIME (five
     * minutes) sends the logout. The task runs on the Timer's own thread.
     */
    @Override
    protected void onPause() {
        super.onPause();

        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME);
    }

    /**
     * Registers for connectivity changes and cancels the pending logout, so returning within five
     * minutes keeps the session; timer is nulled so a later onDestroy skips it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CheckKoneksi.getInstance().setConnectivityListener(this);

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
     * Runs once on the Timer's background thread; ubahStatusLogin only enqueues the request, and
     * the handling of its reply is posted with runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }
}
