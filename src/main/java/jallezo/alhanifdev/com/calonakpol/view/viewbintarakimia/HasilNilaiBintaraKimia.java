/*
 * Shows one participant's selection scores, looked up by the registration number the session
 * holds, and logs that number out on request or after the screen has spent five minutes in the
 * background. onCreate reads the number from the session into the static SCAN_QR, fetches the
 * score list and fills the text views from the entry whose online registration number matches.
 * ubahStatusLogin is the one logout path: the menu item and the timer task both call it, and only
 * a success reply clears the session and returns to the menu. onPause arms the timer and onResume
 * disarms it; onResume also registers this screen for network-change callbacks.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.BintaraKimiaModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.BintaraKimiaNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.LoginModelBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.LoginNilaiBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraKimia;

import retrofit2.Call;
import retrofit2.Response;

public class HasilNilaiBintaraKimia extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Static, so the value assigned in onCreate is shared by every instance and by any code
     * reading HasilNilaiBintaraKimia.SCAN_QR; it holds the text scanQr until onCreate replaces it
     * with the session's number.
     */
    public static String SCAN_QR = "scanQr";
    TextView NoReg_Online;
    TextView NoReg_Polda;
    TextView namaPeserta;
    TextView nilaiRikmin;
    TextView nilaiRiknes1;
    TextView nilaiPSI, nilaiPSI_2;
    TextView nilaiAkademik;
    TextView nilaiJasmani;
    TextView nilaiRiknes2;
    TextView nilaiRikminAkhir;
    TextView nilaiPMK;

    SessionManagerBintaraKimia session;

    /**
     * Holds the pending logout timer between onPause and onResume; it is null when none is armed.
     */
    private Timer timer;
    /**
     * 1000 ms × 60 × 5 = 300000 ms, so the logout fires five minutes after the screen is paused
     * unless onResume cancels it first.
     */
    private long WAIT_TIME = 1000 * 60 * 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // Runs before the views are looked up; it only shows a toast or a dialog and touches none
        // of the score fields.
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

        session = new SessionManagerBintaraKimia(getApplicationContext());

        HashMap<String, String> user = session.getUserDetails();

        // If the session holds no noreg entry, HashMap.get returns null; no entry's number then
        // equals it, so no scores are shown.
        String qrCode = user.get("noreg");

        SCAN_QR = qrCode;

        ClientService bintaraKimiaService = ServiceGenerator.createService(ClientService.class);
        Call<BintaraKimiaModel> BintaraKimiaCall = bintaraKimiaService.GetDataBintaraKimia(SCAN_QR);

        BintaraKimiaCall.enqueue(new retrofit2.Callback<BintaraKimiaModel>() {
            @Override
            public void onResponse(Call<BintaraKimiaModel> call, Response<BintaraKimiaModel> response) {
                if (response.body() != null) {
                    List<BintaraKimiaNilaiModel> bintaraKimiaModels = response.body().getBintaraKimiaModelList();

                    // The server list may hold several entries. Only entries whose online number
                    // matches exactly (case-sensitive) are written to the views, and a later match
                    // overwrites an earlier one. A null body or no match leaves the layout's
                    // default texts.
                    for (final BintaraKimiaNilaiModel reqDetail : bintaraKimiaModels) {

                        String QrCode = reqDetail.getNoRegOnline();
                        if (QrCode.equals(SCAN_QR)){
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
                                    nilaiJasmani.setText((reqDetail.getNilaiJasmani()));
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
            public void onFailure(Call<BintaraKimiaModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraKimia.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Update Status Login User
    public void ubahStatusLogin(String qrCode, String status) {
        // Sends the status for the code and handles each returned entry on the UI thread. On
        // success the session is cleared through session.logout(), the menu opens and this screen
        // finishes. Any other status only shows a toast and leaves the user here. The timer task
        // calls this from the Timer's background thread, and the UI work still runs on the main
        // thread because it goes through runOnUiThread.
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraKimia> modelCall = service.UpdateStatusLoginBintaraKimia(qrCode, status);
        modelCall.enqueue(new retrofit2.Callback<LoginModelBintaraKimia>() {
            @Override
            public void onResponse(Call<LoginModelBintaraKimia> call, Response<LoginModelBintaraKimia> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraKimia> userList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraKimia reqDetail : userList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusUser = reqDetail.getStatusloginuser();
                                String TAG = "Data Scan :";
                                // Logs the raw status under the tag Data Scan : before it is
                                // compared ignoring case.
                                Log.e(TAG,statusUser);
                                if (statusUser.equalsIgnoreCase("success")) {
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiBintaraKimia.this, MenuBintaraKimiaActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(HasilNilaiBintaraKimia.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HasilNilaiBintaraKimia.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                }

            }

            @Override
            public void onFailure(Call<LoginModelBintaraKimia> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraKimia.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Reads the state once from ConnectivityReceiver.isConnected and shows the matching message.
     * The offline dialog's OK button calls this again, so each press while still offline opens a
     * new dialog.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(HasilNilaiBintaraKimia.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            // TextViews are used for both title and message so their size, colour and centring can
            // be set; the padding 10, 50, 10, 10 is left, top, right and bottom in pixels.
            AlertDialog alertDialog = new AlertDialog.Builder(HasilNilaiBintaraKimia.this).create();
            TextView jdulAlert = new TextView(HasilNilaiBintaraKimia.this);
            jdulAlert.setText("Cek Koneksi Jaringan Anda");
            jdulAlert.setPadding(10, 50, 10, 10);
            jdulAlert.setGravity(Gravity.CENTER_HORIZONTAL);
            jdulAlert.setTextColor(Color.RED);
            jdulAlert.setTextSize(25);
            alertDialog.setCustomTitle(jdulAlert);

            TextView pesanDialog = new TextView(HasilNilaiBintaraKimia.this);
            pesanDialog.setText("....Tidak Ada Koneksi Internet....");
            pesanDialog.setTextSize(18);
            pesanDialog.setGravity(Gravity.CENTER_HORIZONTAL);
            pesanDialog.setTextColor(Color.BLACK);
            alertDialog.setView(pesanDialog);

            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();
                }
            });
            Dialog dialog = new Dialog(this.getApplicationContext());
            alertDialog.show();
        }
    }

    // Called when the connection status changes
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called with the new state once onResume has registered this screen with CheckKoneksi;
        // each change shows the same toast or dialog as at start-up.
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, matched or not, returns true, marking the selection as handled.
        switch (item.getItemId()) {

            case R.id.refresh:
                // Refresh starts a new instance of this screen, whose onCreate fetches the scores
                // again, and finishes this one.
                Intent intent = new Intent(HasilNilaiBintaraKimia.this, HasilNilaiBintaraKimia.class);
                startActivity(intent);
                finish();
                break;

            case R.id.log_out:
                // Logout sends the static SCAN_QR; the screen closes only if the server replies
                // success.
                ubahStatusLogin(SCAN_QR, "logout");
                break;

            case R.id.saran:
                Intent intent1 = new Intent(HasilNilaiBintaraKimia.this, KomentarActivity.class);
                startActivity(intent1);
                break;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is made on every pause; because onResume cancels and clears it, at most one
        // is pending across normal pause and resume pairs.
        timer = new Timer();

        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the listener on every resume, which is what routes later
        // changes to onNetworkConnectionChanged.
        CheckKoneksi.getInstance().setConnectivityListener(this);

        if (timer != null) {
            // Cancelling drops the scheduled logout, so coming back within five minutes keeps the
            // user logged in.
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
     * Runs on the Timer's own thread once WAIT_TIME has passed and sends the logout for whatever
     * SCAN_QR holds at that moment.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }

}
