/*
 * Shows a participant's scores for the registration number stored in the tata boga session.
 * onCreate checks connectivity, binds the views, fetches the data and fills twelve TextViews from
 * the entry whose online registration number matches. The menu can log out through
 * ubahStatusLogin, which on server "success" clears the session and returns to the menu; it can
 * also restart this screen to refresh, or open the comment screen. An idle logout is tied to the
 * lifecycle: onPause schedules a timer, and onResume and onDestroy cancel it. The static SCAN_QR
 * holds the registration number that all of these paths use.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaratataboga;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.BintaraTataBogaModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.BintaraTataBogaNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.LoginModelBintaraTataBoga;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.LoginNilaiBintaraTataBoga;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTataBoga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraTataBoga extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Static, so its value is shared across instances. onCreate overwrites the default with the
     * session's "noreg", and the logout menu item and the timer task read it.
     */
    public static String SCAN_QR = "scanQr";
    TextView NoReg_Online,NoReg_Polda,namaPeserta,nilaiRikmin,nilaiRiknes1,nilaiPSI,nilaiPSI_2,nilaiAkademik,nilaiJasmani,nilaiRiknes2,nilaiRikminAkhir,nilaiPMK;
    SessionManagerBintaraTataBoga session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // A missing connection only shows a dialog; the rest of onCreate still runs and the
        // request is still sent.
        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        session = new SessionManagerBintaraTataBoga(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // If the session has no "noreg" entry, HashMap.get returns null and SCAN_QR becomes null.
        SCAN_QR = user.get("noreg");

        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<BintaraTataBogaModel> call = service.GetDataBintaraTataBoga(SCAN_QR);
        call.enqueue(new Callback<BintaraTataBogaModel>() {
            @Override
            public void onResponse(Call<BintaraTataBogaModel> call, Response<BintaraTataBogaModel> response) {
                if(response.body()!=null){
                    for(final BintaraTataBogaNilaiModel reqDetail : response.body().getBintaraTataBogaModelList()){
                        // Only entries whose online registration number equals SCAN_QR fill the
                        // views. Each match posts its own runnable, in list order, so when several
                        // entries match the last one is what stays on screen.
                        if(reqDetail.getNoRegOnline().equals(SCAN_QR)){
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
            public void onFailure(Call<BintaraTataBogaModel> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraTataBoga.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Sends the status for noReg. On a "success" answer the session is cleared, the menu opens and
     * this screen finishes; any other answer only shows "STATUS GAGAL", and the local session
     * stays as it was.
     */
    public void ubahStatusLogin(final String noReg, final String status){
        ClientService services = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTataBoga> callStatus = services.UpdateStatusLoginBintaraTataBoga(noReg,status);
        callStatus.enqueue(new Callback<LoginModelBintaraTataBoga>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTataBoga> call, Response<LoginModelBintaraTataBoga> response) {
                if(response.body()!=null){
                    for(final LoginNilaiBintaraTataBoga reqDetail : response.body().getLoginlModelList()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                // Logs the returned status at error level under the tag "Data Scan
                                // :".
                                Log.e("Data Scan :",status);
                                if(status.equalsIgnoreCase("success")){
                                    // The local session is cleared only after the server confirms;
                                    // a failed call or a non-success answer leaves the user logged
                                    // in on the device.
                                    session.logout();
                                    Intent i = new Intent(HasilNilaiBintaraTataBoga.this,MenuBintaraTataBogaActivity.class);
                                    startActivity(i);
                                    finish();
                                    Toast.makeText(HasilNilaiBintaraTataBoga.this,"STATUS BERHASIL",Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(HasilNilaiBintaraTataBoga.this,"STATUS GAGAL",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraTataBoga> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraTataBoga.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();
            }
        });
    }

    private void checkConnection() {
        // showSnack shows a toast when online and a blocking AlertDialog when offline.
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {
        if(isConnected){
            Toast.makeText(this, "ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        } else {
            AlertDialog ad = new AlertDialog.Builder(this).create();
            TextView myMsg = new TextView(this);
            myMsg.setText("Cek Koneksi Jaringan Anda");
            myMsg.setPadding(10, 50, 10, 10);
            myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg.setTextColor(Color.RED);
            myMsg.setTextSize(25);
            ad.setCustomTitle(myMsg);

            TextView myMsg2 = new TextView(this);
            myMsg2.setText("....Tidak Ada Koneksi Internet....");
            myMsg2.setTextSize(18);
            myMsg2.setGravity(Gravity.CENTER_HORIZONTAL);
            myMsg2.setTextColor(Color.BLACK);
            ad.setView(myMsg2);

            ad.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // OK runs the check again, so if the device is still offline a new dialog
                    // appears straight away.
                    checkConnection();
                }
            });
            Dialog dialog = new Dialog(getApplicationContext());
            ad.show();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Called through the listener that onResume registers, so connectivity changes show the
        // same toast or dialog.
        showSnack(isConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.log_out:
                // Logout waits for the server; until it answers "success" the screen and the
                // session stay as they are.
                ubahStatusLogin(SCAN_QR, "logout");
                break;
            case R.id.refresh:
                // Refreshes by starting a fresh instance and finishing this one, so onCreate reads
                // the session again and fetches the scores again.
                Intent h = new Intent(HasilNilaiBintaraTataBoga.this, HasilNilaiBintaraTataBoga.class);
                startActivity(h);
                finish();
                break;
            case R.id.saran:
                Intent k = new Intent(HasilNilaiBintaraTataBoga.this, KomentarActivity.class);
                startActivity(k);
                break;
        }
        return true;
    }

    /**
     * The delay is measured from the moment the screen is paused, not from the user's last touch.
     */
    private long WAIT_TIME = 300000; //5 menit
    private Timer timer;

    @Override
    protected void onPause() {
        super.onPause();

        // A new Timer is made on each pause; onResume cancels it and sets it to null, so a resumed
        // screen has no logout pending.
        timer=new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout in 5 minutes
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this screen with the shared connectivity checker while it is in the
        // foreground.
        CheckKoneksi.getInstance()
                .setConnectivityListener(this);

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
     * run executes on the Timer's background thread. That is allowed here because ubahStatusLogin
     * only enqueues a call and sends its UI work through runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            // Fires only if the screen stays paused for the whole WAIT_TIME; the logout then takes
            // effect only when the server answers "success".
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }
}
