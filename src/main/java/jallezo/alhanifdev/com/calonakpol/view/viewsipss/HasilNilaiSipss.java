/*
 * Shows a SIPSS participant's test scores and handles logout. onCreate copies the registration
 * number stored in SessionManagerSipss into the static SCAN_QR. It then fetches the score list and
 * fills the ten TextViews from the entry whose online registration number matches. Logout comes
 * from the menu or from a timer started in onPause and cancelled in onResume or onDestroy. Both
 * routes call ubahStatusLogin, which clears the session and returns to the SIPSS menu only when
 * the server reports success. Connectivity is checked at creation and again through the
 * CheckKoneksi listener registered in onResume.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewsipss;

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
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.LoginModelSipss;
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.LoginNilaiSipss;
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.SipssModel;
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.SipssNilaiModel;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerSipss;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiSipss extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener  {

    /**
     * Static and overwritten in onCreate with the session's noreg value. The menu's logout and the
     * timer task both read the code from here.
     */
    public static String SCAN_QR = "scanQr";
    TextView NoReg_Online,NoReg_Polda,namaPeserta,nilaiRikmin,nilaiRiknes1,nilaiPSI,nilaiPSI_2,nilaiRiknes2,nilaiRikminAkhir,nilaiPMK;
    SessionManagerSipss session;

    private Timer timer;
    /**
     * Delay before the logout timer fires: 1000 × 60 × 5 = 300000 ms, five minutes.
     */
    private long WAIT_TIME = 1000 * 60 * 5;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai_sipss);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);
        checkConnection();

        // The back arrow only finishes this screen; it does not log out.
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
        nilaiRiknes2 = findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = findViewById(R.id.nilai_pmk);

        session = new SessionManagerSipss(getApplicationContext());
        // The registration number is read under the key noreg. HashMap.get gives null for a
        // missing key, and that null would end up in SCAN_QR.
        HashMap<String, String> user = session.getUserDetails();
        SCAN_QR = user.get("noreg");
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<SipssModel> call = service.GetDataSipss(SCAN_QR);
        call.enqueue(new Callback<SipssModel>() {
            @Override
            public void onResponse(Call<SipssModel> call, Response<SipssModel> response) {
                if (response.body() != null) {
                    List<SipssNilaiModel> reqModelList = response.body().getSipssModelList();
                    // The list can hold several participants. Only entries whose online
                    // registration number equals SCAN_QR update the views, so with no match the
                    // fields keep their layout text. If two entries match, both post updates and
                    // the one posted last stays on screen.
                    for (final SipssNilaiModel reqDetail : reqModelList) {
                      if (reqDetail.getNoRegOnline().equals(SCAN_QR)){
                          //UI Update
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
            public void onFailure(Call<SipssModel> call, Throwable t) {
                Toast.makeText(HasilNilaiSipss.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }

        });
    }


    /**
     * Sends the status for the code; both callers pass logout. A success entry clears the session,
     * opens the SIPSS menu and finishes this screen. Any other status only shows STATUS GAGAL and
     * leaves the session and screen in place.
     */
    public void ubahStatusLogin(String qrcode, String statusLogin) {
        final ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelSipss> call = service.UpdateStatusLoginSipss(qrcode, statusLogin);
        call.enqueue(new Callback<LoginModelSipss>() {
            @Override
            public void onResponse(Call<LoginModelSipss> call, Response<LoginModelSipss> response) {
                if (response.body() != null) {
                    List<LoginNilaiSipss> loginModelList = response.body().getLoginlModelList();
                    for (final LoginNilaiSipss reqDetail : loginModelList) {

                        //UI Update
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :",status);
                                if (status.equalsIgnoreCase("success")) {
                                    // The local session is cleared only after the server reports
                                    // success, so a rejected logout keeps the user signed in on
                                    // this device.
                                    session.logout();
                                    final Intent intent = new Intent(HasilNilaiSipss.this,  MenuSipssActivity.class);
                                    startActivity(intent);
                                    finish();
                                    Toast.makeText(HasilNilaiSipss.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HasilNilaiSipss.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelSipss> call, Throwable t){
                Toast.makeText(HasilNilaiSipss.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Checks once at creation; later changes arrive through onNetworkConnectionChanged after
     * onResume registers this activity.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }
    /**
     * Online gives a long Toast. Offline gives a dialog built from two TextViews: a red centred
     * title and a black centred message. Its OK button calls checkConnection, so every press while
     * still offline builds and shows another dialog.
     */
    private void showSnack(boolean isConnected) {
        if (isConnected){
            Toast.makeText(this,"ADA KONEKSI INET",Toast.LENGTH_LONG).show();
        }else{
            AlertDialog alertDialog = new AlertDialog.Builder(HasilNilaiSipss.this).create();
            TextView title = new TextView(HasilNilaiSipss.this);
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);
            alertDialog.setCustomTitle(title);

            TextView msg = new TextView(HasilNilaiSipss.this);
            msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK",new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int which){
                    checkConnection();
                }
            });
            new Dialog(getApplicationContext());
            alertDialog.show();
        }
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        showSnack(isConnected);
    }

    //membuat option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Refresh starts a new instance of this activity and finishes the current one, which reruns
     * onCreate and the fetch. log_out sends logout and keeps the screen open until the server
     * answers. saran opens the comment screen. Every id, including unknown ones, is reported as
     * handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                final Intent intent = new Intent(HasilNilaiSipss.this,  HasilNilaiSipss.class);
                startActivity(intent);
                finish();
                break;
            case R.id.log_out:
                ubahStatusLogin(SCAN_QR,"logout");

                break;
            case R.id.saran:
                startActivity(new Intent(this, KomentarActivity.class));
                break;


        }
        return true;
    }
    /**
     * Runs on the Timer's background thread. ubahStatusLogin only enqueues the request from there,
     * and its reply reaches the views through runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {

        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR,"logout");
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // A new Timer is created on every pause, and onResume cancels and drops it. So logout is
        // sent only if the screen stays paused for the full WAIT_TIME. For example, paused at 0
        // and resumed at 4 minutes: cancelled, no logout. Still paused at 5 minutes: the logout
        // request is sent.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);
        // Setting the field to null after cancelling lets onDestroy skip a timer that is already
        // stopped, and lets the next onPause start a fresh one.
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
