/*
 * Shows the signed-in candidate's Akpol registration data and grades, and logs them out on request
 * or after a time away from the screen. onCreate checks connectivity, reads the registration
 * number from the session into SCAN_QR, fetches the data list and copies the entry with that
 * number into the TextViews. The logout menu item and LogOutTimerTask both call ubahStatusLogin
 * with SCAN_QR, so that field must be set before either runs. onPause starts the logout timer, and
 * onResume and onDestroy cancel it. Connectivity changes reach showSnack through the listener
 * registered in onResume.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewakpol;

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
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.AkpolModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.AkpolNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginNilai;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiAkpol extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    SessionManager session;
    /**
     * Result fields, bound in onCreate and filled only by the runnable posted for the entry whose
     * online registration number matches SCAN_QR.
     */
    TextView NoReg_Online, NoReg_Polda, namaPeserta,
            nilaiRikmin, nilaiRiknes1, nilaiPSI, nilaiPSI_2, nilaiAkademik,
            nilaiJasmani, nilaiRiknes2, nilaiRikminAkhir, nilaiPMK;

    /**
     * Static, so it is shared by every instance of this screen; its initial value is replaced in
     * onCreate by the session's "noreg" entry and then used as the request key, the row filter and
     * the logout key.
     */
    public static String SCAN_QR = "scanQr";
    private Timer timer;
    /**
     * Delay in milliseconds before the automatic logout: 300000 = 5 * 60 * 1000.
     */
    private long WAIT_TIME = 300000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // Runs before the views are bound; it only shows a toast or an offline dialog and does not
        // stop the request below.
        checkConnection();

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


        session = new SessionManager(getApplicationContext());
        HashMap<String, String> namaLogin = session.getUserDetails();
        // The logout paths at the menu and the timer reuse this value, so a session without
        // "noreg" leaves SCAN_QR null for them too.
        SCAN_QR = namaLogin.get("noreg");

        ClientService clients = ServiceGenerator.createService(ClientService.class);
        Call<AkpolModel> informationCall = clients.GetDataAkpol(SCAN_QR);
        informationCall.enqueue(new Callback<AkpolModel>() {
            @Override
            public void onResponse(Call<AkpolModel> call, Response<AkpolModel> response) {
                // A response without a body, for example an error status, shows nothing and leaves
                // the fields as the layout defines them.
                if (response.body() != null) {

                    List<AkpolNilaiModel> akpolNilaiModels = response.body().getAkpolModelList();

                    for (final AkpolNilaiModel reqDetail : akpolNilaiModels) {
                        String noRegOnline = reqDetail.getNoRegOnline();

                        // Filters the whole list returned for SCAN_QR. For example, with entries
                        // for A and B where only B equals SCAN_QR, only B's values are written; if
                        // several entries match, each posts its runnable and the last one written
                        // stays on screen.
                        if (noRegOnline.equals(SCAN_QR)) {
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
            public void onFailure(Call<AkpolModel> call, Throwable t) {

                Toast.makeText(HasilNilaiAkpol.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends statuslogin for the registration number noReg. Each returned entry is handled
     * separately: a "success" status clears the session, opens the Akpol menu and closes this
     * screen; any other status only shows a failure toast.
     */
    public void ubahStatusLogin(String noReg, String statuslogin) {
        ClientService clients = ServiceGenerator.createService(ClientService.class);
        Call<LoginModel> modelCall = clients.UpdateStatusLogin(noReg, statuslogin);
        modelCall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                if (response.body() != null) {
                    // As in onCreate, a response without a body ends here with no toast and no
                    // navigation.
                    List<LoginNilai> loginNilaiModel = response.body().getLoginlModelList();
                    for (final LoginNilai reqDetail : loginNilaiModel) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                // Logs the raw status of each returned entry before it is
                                // compared.
                                Log.e("Data Scan :", status);
                                if (status.equalsIgnoreCase("success")) {
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiAkpol.this, MenuAkpolActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(HasilNilaiAkpol.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();

                                } else {
                                    Toast.makeText(HasilNilaiAkpol.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(HasilNilaiAkpol.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Reads the current state on demand; it runs from onCreate and again each time the offline
     * dialog's OK button is pressed.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing the connection status; a dialog when offline
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(HasilNilaiAkpol.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alertDialog = builder.create();
            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            alertDialog.setCustomTitle(title);
            TextView message = new TextView(this);
            message.setText("....Tidak Ada Koneksi Internet....");
            message.setTextSize(18);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
            message.setTextColor(Color.BLACK);
            alertDialog.setView(message);

            // Pressing OK runs checkConnection again, so while still offline a new dialog opens
            // and once online the toast shows instead.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkConnection();
                        }
                    });

            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();

        }
    }

    /**
     * Delivered through the listener that onResume registers with CheckKoneksi.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The screen stays open until the server answers "success"; any other status only
            // shows the failure toast.
            case R.id.log_out:
                ubahStatusLogin(SCAN_QR, "logout");
                break;

            case R.id.saran:
                Intent intent = new Intent(HasilNilaiAkpol.this, KomentarActivity.class);
                startActivity(intent);
                break;

            // Starts a new copy of this screen and closes this one, so the new onCreate fetches
            // the data again.
            case R.id.refresh:
                Intent intent1 = new Intent(HasilNilaiAkpol.this, HasilNilaiAkpol.class);
                startActivity(intent1);
                finish();
                break;

            default:
                break;
        }
        // Returns true for every item, including those matched by no case.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Each pause makes a new Timer. For example, paused at t = 0 and not resumed, the task
        // fires at t = 300000 ms and logs out; resuming earlier cancels it in onResume.
        this.timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume, so change events go to this screen while it is in front.
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // A null check is needed because a first resume comes before any pause has made a timer;
        // setting it to null also keeps onDestroy from cancelling it again.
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
     * Runs on the Timer's own thread rather than the UI thread; it only starts the asynchronous
     * logout request, whose results are handled in ubahStatusLogin's callbacks.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            //log the user out
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }
}
