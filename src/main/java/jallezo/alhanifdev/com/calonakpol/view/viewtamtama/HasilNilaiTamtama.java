/*
 * Shows one Tamtama applicant's exam results and logs the applicant out through the server.
 * onCreate reads the registration number from SessionManagerTamtama into SCAN_QR, fetches every
 * record from the service and copies the matching record into twelve labels. ubahStatusLogin sends
 * a "logout" status and, when the server answers "success", clears the session and returns to
 * MenuTamtamaActivity. It is reached from the log-out menu item or from a Timer that onPause arms
 * and onResume or onDestroy cancels. Connectivity is checked at start and on each change reported
 * after onResume registers this screen with CheckKoneksi.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtama;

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
import java.util.Timer;
import java.util.TimerTask;

import jallezo.alhanifdev.com.calonakpol.Connectivity.CheckKoneksi;
import jallezo.alhanifdev.com.calonakpol.Connectivity.ConnectivityReceiver;
import jallezo.alhanifdev.com.calonakpol.KomentarActivity;
import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.LoginModelTamtama;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.LoginNilaiTamtama;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.TamtamaModel;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.TamtamaNilaiModel;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerTamtama;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiTamtama extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Static, so every instance shares it. onCreate overwrites it with the session's "noreg"
     * value, and the fetch, the log-out item and the timer task all use that value.
     */
    public static String SCAN_QR = "scanQr";

    /**
     * One label per value shown; all twelve are filled from the same matching record.
     */
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiRikmin, nilaiRikminAkhir, nilaiPSI, nilaiPSI_2, nilaiAkademik, nilaiRiknes1, nilaiRiknes2, nilaiJasmani, nilaiPMK;

    SessionManagerTamtama session;

    /*Untuk Logout otomatis saat tertutup*/
    private Timer timer;
    /**
     * 1000 * 60 * 5 = 300000 ms, the time the screen may stay paused before the automatic logout
     * request is sent.
     */
    private long WAIT_TIME = 1000 * 60 * 5L; // 5 menit

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        NoReg_Online = (TextView)findViewById(R.id.nomor_reg_online);
        NoReg_Polda = (TextView) findViewById(R.id.no_reg_polda);
        namaPeserta = (TextView)findViewById(R.id.nama_peserta);
        nilaiRikmin = (TextView)findViewById(R.id.nilai_rikmin);
        nilaiRiknes1 = (TextView)findViewById(R.id.nilai_riknes1);
        nilaiPSI = (TextView)findViewById(R.id.nilai_psi);
        nilaiPSI_2 =(TextView)findViewById(R.id.nilai_psi_2);
        nilaiAkademik = (TextView)findViewById(R.id.nilai_akademik);
        nilaiJasmani = (TextView)findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = (TextView)findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = (TextView)findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = (TextView)findViewById(R.id.nilai_pmk);

        session = new SessionManagerTamtama(getApplicationContext());

        // The session must hold "noreg" before this screen opens, because the record lookup and
        // the logout both depend on it.
        SCAN_QR = session.getUserDetails().get("noreg");

        final ClientService service = ServiceGenerator.createService(ClientService.class);
        // The server returns a list of records, and the client picks the one to show in
        // onResponse.
        Call<TamtamaModel> call = service.GetDataTamtama(SCAN_QR);
        call.enqueue(new Callback<TamtamaModel>() {
            @Override
            public void onResponse(Call<TamtamaModel> call, Response<TamtamaModel> response) {
                // A null body shows nothing and no message; only onFailure shows a toast.
                if (response.body() != null){
                    List<TamtamaNilaiModel> selectModels = response.body().getTamtamaModelList();
                    for (final TamtamaNilaiModel reqDetail : selectModels ){
                        // Only records whose online registration number equals SCAN_QR are shown.
                        // If several match, each posts its own update in list order, so the last
                        // one's values remain on screen. If none match, the labels keep their
                        // layout text.
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR) ){
                            // Posts the label updates to the main thread, where view changes must
                            // run.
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
            public void onFailure(Call<TamtamaModel> call, Throwable t) {
                Toast.makeText(HasilNilaiTamtama.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the given status for the registration number. For each entry in the reply, a status of
     * "success" (case ignored) clears the session, opens the menu and closes this screen; any
     * other status shows a failure toast. This runs from the menu and from LogOutTimerUtil on the
     * timer's thread, so all UI work goes through runOnUiThread.
     */
    public void ubahStatusLogin(String noreg, String stat) {
        final ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelTamtama> call = service.UpdateStatusLoginTamtama(noreg, stat);
        call.enqueue(new Callback<LoginModelTamtama>() {
            @Override
            public void onResponse(Call<LoginModelTamtama> call, Response<LoginModelTamtama> response) {
                if(response.body() != null){
                    List<LoginNilaiTamtama> loginlModels = response.body().getLoginlModelList();
                    for (final LoginNilaiTamtama reqDetail : loginlModels){
                        HasilNilaiTamtama.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", status);
                                if(status.equalsIgnoreCase("success")){
                                    // The session is cleared only after the server confirms, so a
                                    // failed request leaves the applicant logged in locally.
                                    session.logout();
                                    Intent intent = new Intent(HasilNilaiTamtama.this, MenuTamtamaActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(HasilNilaiTamtama.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(HasilNilaiTamtama.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelTamtama> call, Throwable t) {
                Toast.makeText(HasilNilaiTamtama.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void checkConnection() {
        // Reads the current state from ConnectivityReceiver and shows either the toast or the
        // offline dialog.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Showing a dialog when there is no connection
    private void showSnack(boolean isConnected) {
        if (isConnected) {
            Toast.makeText(HasilNilaiTamtama.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        }
        else {
            AlertDialog alertDialog = new AlertDialog.Builder(HasilNilaiTamtama.this).create();

            TextView tv1 = new TextView(HasilNilaiTamtama.this);
            tv1.setText("Cek Koneksi Jaringan Anda");
            tv1.setPadding(10,50,10,10);
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setTextColor(Color.RED );
            tv1.setTextSize(25);
            alertDialog.setCustomTitle(tv1);

            TextView tv2 = new TextView(HasilNilaiTamtama.this);
            tv2.setText("....Tidak Ada Koneksi Internet....");
            tv2.setTextSize(18);
            tv2.setGravity(Gravity.CENTER_HORIZONTAL);
            tv2.setTextColor(Color.BLACK);

            alertDialog.setView(tv2);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // OK checks again. If the device is still offline, a fresh dialog is built and
                    // shown, so the dialog keeps returning until a connection exists.
                    checkConnection();
                }
            });
            Dialog dialogs = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called only while this screen is the listener that onResume registered.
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
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.log_out:
                // The screen stays open until the server reports success.
                ubahStatusLogin(SCAN_QR, "logout");
                break;
            case R.id.refresh:
                // Starts a new instance and finishes this one, so onCreate runs again and repeats
                // the fetch.
                startActivity(new Intent(HasilNilaiTamtama.this, HasilNilaiTamtama.class));
                finish();
                break;
            case R.id.saran:
                Intent intent = new Intent(this, KomentarActivity.class);
                startActivity(intent);
                break;

        }
        // Returns true for every item, including ids not listed above.
        return true;
    }

    /*Fungsi logout otomatis*/
    @Override
    protected void onPause()
    {
        super.onPause();
        // A new Timer is created on each pause. If onResume runs before WAIT_TIME elapses, the
        // task is cancelled and no request is sent.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerUtil logOutTimerUtil = new LogOutTimerUtil();
        timer.schedule(logOutTimerUtil, WAIT_TIME);
    }

    /*
    Timer logout dibatalkan saat activity aktif kembali sebelum 5 menit
    */
    @Override
    protected  void onResume()
    {
        super.onResume();
        // Registered on every resume, so change events reach this screen while it is in front.
        CheckKoneksi.getInstance().setConnectivityListener(this);
        if (timer != null)
        {
            // A cancelled Timer cannot schedule tasks again, so the field is cleared and the next
            // onPause creates a fresh one.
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
            // Stops a pending logout when the screen closes for any reason, such as back, refresh
            // or a completed logout.
            timer.cancel();
        }
    }

    /**
     * Runs once on the Timer's background thread after WAIT_TIME and sends the same "logout"
     * request as the menu item.
     */
    private class LogOutTimerUtil extends TimerTask
    {
        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR, "logout");

        }
    }
}
