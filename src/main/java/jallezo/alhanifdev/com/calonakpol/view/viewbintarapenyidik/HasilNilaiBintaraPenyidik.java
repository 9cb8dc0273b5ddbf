/*
 * Shows the score sheet of one candidate. onCreate reads the registration number from the session,
 * asks the server for score records and fills the twelve text views with the record whose online
 * registration number matches it. The same number, held in the static SCAN_QR, is sent with status
 * "logout" by ubahStatusLogin, either from the menu or from a timer that onPause starts and
 * onResume cancels. A "success" reply clears the session and returns to the menu screen. A
 * connectivity check on creation, and on each change reported to the listener, shows a toast or a
 * blocking dialog.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik;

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

import java.util.List;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import jallezo.alhanifdev.com.calonakpol.Connectivity.CheckKoneksi;
import jallezo.alhanifdev.com.calonakpol.Connectivity.ConnectivityReceiver;
import jallezo.alhanifdev.com.calonakpol.KomentarActivity;
import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.BintaraPenyidikModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.BintaraPenyidikNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.LoginModelBintaraPenyidik;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.LoginNilaiBintaraPenyidik;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPenyidik;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraPenyidik extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    TextView nilaiRikminAkhir, nilaiRiknes1, nilaiRiknes2, nilaiRikmin, nilaiPSI, NoReg_Online, NoReg_Polda, namaPeserta, nilaiPSI_2, nilaiAkademik, nilaiJasmani, nilaiPMK;
    SessionManagerBintaraPenyidik session;
    /**
     * Because it is static, one value is shared by every instance of this screen. onCreate
     * overwrites the initial text with the session's "noreg" value, and the score lookup and each
     * logout request use whatever value it holds at that moment.
     */
    public static String SCAN_QR = "scanQr";
    private Timer timer;
    /**
     * Delay before the background logout fires: 5 * 60000 ms = 300000 ms, which is five minutes.
     */
    private long WAIT_TIME =  5 * 60000L;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(myToolbar);
        // Runs before the views are looked up. When offline it only shows the dialog and does not
        // stop the score request below from being sent.
        checkConnection();
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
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


        session = new SessionManagerBintaraPenyidik(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();
        // Must be set before the request below is built, since the request and the match filter
        // both read SCAN_QR.
        SCAN_QR = user.get("noreg");


        final ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<BintaraPenyidikModel> call = clientService.GetDataBintaraPenyidik(SCAN_QR);
        call.enqueue(new Callback<BintaraPenyidikModel>() {
            @Override
            public void onResponse(Call<BintaraPenyidikModel> call, Response<BintaraPenyidikModel> response) {
                // A null body, which Retrofit gives for a non-success HTTP status, leaves every
                // view unchanged and shows no message.
                if (response.body() != null) {
                    BintaraPenyidikModel bintaraPenyidikModel = response.body();
                    List<BintaraPenyidikNilaiModel> nilaiList = bintaraPenyidikModel.getBintaraPenyidikModelList();
                    // Every record is checked, not only the first. If several match, their updates
                    // are queued in list order, so the last match stays on screen; if none match,
                    // the views keep their layout text.
                    for (final BintaraPenyidikNilaiModel reqDetail : nilaiList) {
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
            public void onFailure(Call<BintaraPenyidikModel> call, Throwable t) {
                // Reached on network or conversion errors, and the views keep their layout text.
                Toast.makeText(HasilNilaiBintaraPenyidik.this, "GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Sends the registration number and the given status to the server without checking the status
     * value; both callers here pass "logout". The local session is cleared only when a returned
     * entry reports "success", so a failed, null or empty reply leaves the session as it was.
     */
    public void ubahStatusLogin(String scanqr, final String status) {
        final ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPenyidik> call = clientService.UpdateStatusLoginBintaraPenyidik(scanqr, status);
        call.enqueue(new Callback<LoginModelBintaraPenyidik>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPenyidik> call, Response<LoginModelBintaraPenyidik> response) {
                if (response.body() != null) {
                    LoginModelBintaraPenyidik loginModel = response.body();
                    List<LoginNilaiBintaraPenyidik> loginList = loginModel.getLoginlModelList();
                    // Each entry in the reply is handled on its own. An empty list does nothing at
                    // all, and two "success" entries would run the logout and the navigation
                    // twice.
                    for (final LoginNilaiBintaraPenyidik reqDetail : loginList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusloginuser);
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    // For a "success" reply the session is cleared, the menu
                                    // screen opened and this screen finished, and then the
                                    // confirmation toast is shown.
                                    session.logout();
                                    Intent a = new Intent(HasilNilaiBintaraPenyidik .this, MenuBintaraPenyidikActivity.class);
                                    startActivity(a);
                                    finish();
                                    Toast.makeText(HasilNilaiBintaraPenyidik.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HasilNilaiBintaraPenyidik.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPenyidik> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraPenyidik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }


        });
    }


    /**
     * Reads the current state once and passes it straight to showSnack, which either shows a toast
     * or opens the dialog.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    // Shows a dialog when there is no connection
    private void showSnack(boolean isConnected) {
        if (isConnected){
            Toast.makeText(this, "ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        }
        else{
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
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

            alertDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Pressing OK checks again. While still offline this opens a fresh dialog, so
                    // it keeps coming back until a connection is found.
                    checkConnection();
                }
            });
            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    // Callback will be called when there is change
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called through the listener registered in onResume, so each reported change shows the
        // toast or the dialog again.
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, and any unmatched item, returns true, so no item falls through to the
        // default menu handling.
        switch (item.getItemId()) {
            case R.id.log_out:
                ubahStatusLogin(SCAN_QR, "logout");
                return true;
            case R.id.refresh:
                // Refresh starts a new instance of this screen and finishes the old one, so
                // onCreate runs again and the scores are requested anew.
                Intent b = new Intent(HasilNilaiBintaraPenyidik.this, HasilNilaiBintaraPenyidik.class);
                startActivity(b);
                finish();
                return true;

            case R.id.saran:
                // This screen is not finished, so going back from the comment screen returns here.
                Intent c = new Intent(HasilNilaiBintaraPenyidik.this, KomentarActivity.class);
                startActivity(c);
                return true;
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is created on each pause. Its task runs once, on the timer's own thread,
        // after WAIT_TIME unless onResume or onDestroy cancels it first.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // Returning within the five minutes cancels the pending logout. The field is set to null
        // so a later onDestroy finds nothing to cancel.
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
     * One-shot task that requests the logout for the number in SCAN_QR when the background delay
     * ends.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {

            ubahStatusLogin(SCAN_QR, "logout");
        }
    }

}
