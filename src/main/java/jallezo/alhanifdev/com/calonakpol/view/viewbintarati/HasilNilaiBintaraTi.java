/*
 * Shows one participant's exam scores and ends that participant's login. onCreate reads the
 * registration number from the session into the static SCAN_QR, fetches the score records from the
 * server, and fills the text views from the record whose online registration number matches it.
 * Logout can come from the menu or from a timer that onPause arms and onResume or onDestroy
 * disarms. Either way it sends a "logout" status through ubahStatusLogin, which clears the session
 * and returns to the menu only when the server answers "success". Connectivity changes arrive
 * through the listener registered in onResume and show a toast or a dialog.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarati;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.BintaraTiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.BintaraTiNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.LoginModelBintaraTi;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.LoginNilaiBintaraTi;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraTi extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{


    /**
     * This field is static, so every instance of this screen shares it. onCreate replaces its
     * initial value with the session's "noreg" entry, and that value then keys the score query,
     * both logout calls and the timer task.
     */
    public static String SCAN_QR = "scanQr";
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiRikmin, nilaiRiknes1, nilaiPSI,nilaiPSI_2, nilaiAkademik, nilaiJasmani, nilaiPMK, nilaiRiknes2, nilaiRikminAkhir;
    /**
     * Idle time before the automatic logout, in milliseconds: 300000 ms is 300 s, or five minutes
     * after the screen leaves the foreground.
     */
    private long WAIT_TIME = 300000l;
    SessionManagerBintaraTi session;
    /**
     * Holds the pending automatic logout. It is set in onPause, and onResume sets it back to null.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // The check runs before any view is bound. When the device is offline it shows a dialog
        // but does not stop the score request below, which then reports its own failure.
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

        session = new SessionManagerBintaraTi(getApplicationContext());
        // The registration number comes from the session store, not from the intent. A refresh
        // therefore shows whoever is logged in.
        HashMap<String, String> user = session.getUserDetails();
        SCAN_QR = user.get("noreg");
        ClientService service = ServiceGenerator.createService(ClientService.class);
        final Call<BintaraTiModel> call = service.GetDataBintaraTi(SCAN_QR);
        call.enqueue(new Callback<BintaraTiModel>() {
            @Override
            public void onResponse(Call<BintaraTiModel> call, Response<BintaraTiModel> response) {
                if (response.body() != null) {
                    for (final BintaraTiNilaiModel reqDetail : response.body().getBintaraTiModelList()){
                        // The server may return several records. Only those whose online
                        // registration number equals SCAN_QR exactly, case-sensitively, are shown.
                        // If more than one matches, the last UI task posted writes last and its
                        // values remain.
                        if(reqDetail.getNoRegOnline().equals(SCAN_QR)){
                            HasilNilaiBintaraTi.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    NoReg_Online.setText(reqDetail.getNoRegOnline());
                                    NoReg_Polda.setText(reqDetail.getNoRegPolda());
                                    namaPeserta.setText((reqDetail.getNamaPeserta()));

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
            public void onFailure(Call<BintaraTiModel> call, Throwable t) {
                // On failure the text views keep the values the layout gives them.
                Toast.makeText(HasilNilaiBintaraTi.this,"GAGAL TERHUBUNG KE SERVER",
                        Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Sends a status for qrCode to the server. On "success" it clears the session, opens the menu
     * and finishes this screen, so Back cannot return here. Any other status keeps the session and
     * shows a short failure toast. A null body or a transport failure leaves everything as it was,
     * so the user stays logged in locally.
     */
    public void ubahStatusLogin(String qrCode, String status){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTi> call= service.UpdateStatusLoginBintaraTi(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraTi>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTi> call, Response<LoginModelBintaraTi> response) {
                List<LoginNilaiBintaraTi> loginList;

                LoginModelBintaraTi loginModel = response.body();
                if (loginModel!=null) {
                    loginList = loginModel.getLoginlModelList();
                    for (final LoginNilaiBintaraTi reqDetail : loginList) {
                    HasilNilaiBintaraTi.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String statusLogin = reqDetail.getStatusloginuser();
                            // Logs each status the server returns, at error level, under the "Data
                            // Scan :" tag.
                            Log.e("Data Scan :", statusLogin);

                            if (statusLogin.equalsIgnoreCase("success")){

                                session.logout();
                                Intent intent = new Intent(HasilNilaiBintaraTi.this, MenuBintaraTiActivity.class);
                                startActivity(intent);
                                finish();
                                Toast.makeText(HasilNilaiBintaraTi.this,"STATUS BERHASIL",Toast.LENGTH_SHORT).show();

                            }else {
                                Toast.makeText(HasilNilaiBintaraTi.this,"STATUS GAGAL",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTi> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraTi.this,"GAGAL TERHUBUNG KE SERVER",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the current state from ConnectivityReceiver and shows the matching notice.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    // Shows a dialog when there is no network connection
    private void showSnack(boolean isConnected) {
        if(isConnected){
            // When connected, a long toast is the only feedback.
            Toast.makeText(HasilNilaiBintaraTi.this,"ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        }else{
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            final AlertDialog alertDialog=alertDialogBuilder.create();

            TextView title = new TextView(this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            alertDialog.setCustomTitle(title);

            final TextView text = new TextView(this);
            text.setText("....Tidak Ada Koneksi Internet....");
            text.setTextSize(18);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            text.setTextColor(Color.BLACK);
            alertDialog.setView(text);

            // Pressing OK closes the dialog and runs the check again. A device that is still
            // offline gets a fresh dialog each time, and a restored connection gets the toast.
            alertDialog.setButton(Dialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    checkConnection();
                }
            });
            Dialog dialog1 = new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }
    /**
     * Called through the listener registered in onResume, so each connectivity change shows either
     * a toast or another dialog.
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
    /**
     * All three items return true. Logout acts only when the server replies. Refresh starts a new
     * instance, whose onCreate re-reads the session and fetches the scores again. Saran opens the
     * comment screen on top without closing this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.log_out:
                ubahStatusLogin(SCAN_QR, "logout");
                break;
            case R.id.refresh:
                startActivity(new Intent(HasilNilaiBintaraTi.this, HasilNilaiBintaraTi.class));
                HasilNilaiBintaraTi.this.finish();
                break;
            case R.id.saran:
                startActivity(new Intent(HasilNilaiBintaraTi.this, KomentarActivity.class));
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A new timer is created on every pause. If it fires after WAIT_TIME, the logout request
        // is queued from the timer's own background thread.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CheckKoneksi.getInstance().setConnectivityListener(this);
        // Returning before WAIT_TIME has passed cancels the pending logout. Setting the field to
        // null tells onDestroy that no timer is armed.
        if(timer != null){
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
     * Runs once, on the timer thread, after WAIT_TIME. It logs out whatever value SCAN_QR holds at
     * that moment.
     */
    private class LogOutTimerTask extends TimerTask {
        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR, "logout");
        }
    }


}
