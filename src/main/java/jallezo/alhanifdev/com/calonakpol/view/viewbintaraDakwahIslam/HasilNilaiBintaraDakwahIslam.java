/*
 * Shows the scores of a Dakwah Islam Bintara candidate. It reads the registration number from the
 * stored session, requests that path's data and copies the record whose online number matches into
 * the text views. Logging out, either from the menu or from a timer started when the screen is
 * paused, sends a "logout" status; only a "success" reply clears the session and returns to the
 * menu. Connectivity is reported as on the menu screens: a toast when online, a dialog when
 * offline. The static SCAN_QR is shared by all of these steps and is overwritten on every
 * onCreate.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraDakwahIslam;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.BintaraDakwahIslamModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.BintaraDakwahIslamNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.LoginModelBintaraDakwahIslam;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.LoginNilaiBintaraDakwahIslam;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraDakwahIslam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraDakwahIslam extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Starts out as the text "scanQr" but is replaced in onCreate with the session's registration
     * number, which logout and the timer then read. Because it is static, the value outlives this
     * instance and is shared by every instance.
     */
    public static String SCAN_QR="scanQr";
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiRikmin, nilaiRiknes1, nilaiPSI, nilaiPSI_2,
            nilaiAkademik, nilaiJasmani, nilaiRiknes2, nilaiRikminAkhir, nilaiPMK;
    SessionManagerBintaraDakwahIslam session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        checkConnection();

        // The back arrow only finishes this screen; the session and the server-side status stay as
        // they are.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        nilaiPMK=findViewById(R.id.nilai_pmk);

        session = new SessionManagerBintaraDakwahIslam(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // HashMap.get returns null when the session has no "noreg" entry. The request is then sent
        // with null, and the equals check below never matches, so no view is filled.
        SCAN_QR = user.get("noreg");

        ServiceGenerator.createService(ClientService.class).GetDataBintaraDakwahIslam(SCAN_QR).enqueue(new Callback<BintaraDakwahIslamModel>() {
            @Override
            public void onResponse(Call<BintaraDakwahIslamModel> call, Response<BintaraDakwahIslamModel> response) {
                if (response.body() != null) {
                    for (final BintaraDakwahIslamNilaiModel reqDetail : response.body().getBintaraDakwahIslamModelList()) {
                        // Only records whose online number equals the session value exactly,
                        // including case, are shown. If several match, each posts its own update,
                        // so the last one's values stay on screen.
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

            // On failure the views keep their layout defaults and are not retried; the refresh
            // menu item reloads the screen.
            @Override
            public void onFailure(Call<BintaraDakwahIslamModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraDakwahIslam.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the registration number with the given status. On "success" it clears the session,
     * opens the menu and finishes this screen. On any other status it shows a message and keeps
     * the session. A null body or a network error also leaves the user logged in on this screen.
     */
    public void ubahStatusLogin(final String noReg, String status) {
        ServiceGenerator.createService(ClientService.class).UpdateStatusLoginBintaraDakwahIslam(noReg, status).enqueue(new Callback<LoginModelBintaraDakwahIslam>() {
            @Override
            public void onResponse(Call<LoginModelBintaraDakwahIslam> call, Response<LoginModelBintaraDakwahIslam> response) {
                if (response.body() != null) {
                    for (final LoginNilaiBintaraDakwahIslam reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();

                                Log.e("Data Scan :", statusloginuser);

                                if (statusloginuser.equalsIgnoreCase("success")){
                                    // The session is cleared before the menu is started, so the
                                    // next screen opens with no stored registration number.
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiBintaraDakwahIslam.this, MenuBintaraDakwahIslamActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(HasilNilaiBintaraDakwahIslam.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HasilNilaiBintaraDakwahIslam.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraDakwahIslam> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraDakwahIslam.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Same behaviour as the menu screen: an online toast, or an offline dialog whose OK button
     * runs checkConnection again and can show a new dialog.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected){
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }else{
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            TextView myMsg = new TextView(this);
            myMsg.setText("Cek Koneksi Jaringan Anda");
            myMsg.setPadding(10,50,10,10);
            myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg.setTextColor(Color.RED);
            myMsg.setTextSize(25);
            alertDialog.setCustomTitle(myMsg);
            TextView messageText = new TextView(this);
            messageText.setText("....Tidak Ada Koneksi Internet....");
            messageText.setTextSize(18);
            messageText.setGravity(Gravity.CENTER_HORIZONTAL);
            messageText.setTextColor(Color.BLACK);
            alertDialog.setView(messageText);
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });
            Dialog dialogView = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    /**
     * Returning true lets the inflated menu appear in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.refresh:
                // Starting a new instance and then finishing this one makes onCreate run again,
                // which rereads the session and fetches the scores afresh.
                Intent intent = new Intent(HasilNilaiBintaraDakwahIslam.this, HasilNilaiBintaraDakwahIslam.class);
                startActivity(intent);
                finish();
                return true;
            case R.id.saran:
                intent = new Intent(HasilNilaiBintaraDakwahIslam.this, KomentarActivity.class);
                startActivity(intent);
                return true;
            case R.id.log_out:
                // Uses the registration number held in SCAN_QR. The screen stays open until the
                // server replies, and only a "success" reply leaves it.
                ubahStatusLogin(SCAN_QR, "logout");
                return true;
            // Every other item is reported as handled and nothing is done.
            default:
                return true;
        }
    }

    /**
     * Set in onPause, then cancelled and cleared in onResume, so a pending logout exists only
     * while the screen is in the background.
     */
    private Timer timer;
    /**
     * 5 × 60 × 1000 = 300000 milliseconds.
     */
    private long WAIT_TIME = 5 * 60 * 1000;

    /**
     * Runs on the Timer's own background thread. ubahStatusLogin only queues the request, and its
     * response handler moves the UI work onto the main thread with runOnUiThread.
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
        // A new Timer, with its own thread, is created on every pause, because a cancelled Timer
        // cannot schedule tasks again.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckKoneksi.getInstance().setConnectivityListener(this);
        // Returning within five minutes cancels the pending logout. The null check covers the
        // first resume, which has no pause before it.
        if (timer != null) {
            timer.cancel();
            Log.i("Main", "cancel timer");
            timer = null;
        }
    }

    /**
     * Unlike onResume, this does not set the field back to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen closed while its logout timer waits (back, refresh, logout) logs no one out.
        if (timer != null) {
            timer.cancel();
        }
    }


}
