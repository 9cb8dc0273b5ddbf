/*
 * Shows the logged-in candidate's test scores, logs them out on request, and starts a timed logout
 * while the screen is in the background. onCreate reads the registration number from the session
 * into the static SCAN_QR and fetches the score list asynchronously. It then copies the matching
 * entry into the TextViews. The logout menu item and the timer task both call ubahStatusLogin,
 * which clears the session and returns to the menu only when the server reports success. onPause
 * arms the timer and onResume disarms it, so logout fires only after the screen stays hidden for
 * WAIT_TIME.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.BintaraPramugariModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.BintaraPramugariNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.LoginModelBintaraPramugari;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.LoginNilaiBintaraPramugari;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPramugari;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraPramugari extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * One TextView per value of the fetched record; they are bound in onCreate and filled only
     * from the response entry whose online registration number matches SCAN_QR.
     */
    TextView NoReg_Online;
    TextView NoReg_Polda;
    TextView namaPeserta;
    TextView nilaiRikmin;
    TextView nilaiRiknes1;
    TextView nilaiPSI;
    TextView nilaiPSI_2;
    TextView nilaiAkademik;
    TextView nilaiJasmani;
    TextView nilaiRiknes2;
    TextView nilaiRikminAkhir;
    TextView nilaiPMK;

    SessionManagerBintaraPramugari session;
    /**
     * Static, so every instance shares it; onCreate overwrites it with the session's "noreg"
     * value, and that value is what both the logout menu item and the logout timer send.
     */
    public static String SCAN_QR="scanQr";

    /**
     * Created in onPause and cancelled and nulled in onResume, so it is non-null only while the
     * screen is hidden and a logout is pending.
     */
    private Timer timer;
    /**
     * Milliseconds: 300_000 ms is five minutes between leaving the screen and the automatic
     * logout.
     */
    private long WAIT_TIME = 300_000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // Runs before the views are bound; it only shows a toast or a dialog, so it needs none of
        // them.
        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NoReg_Online = (TextView)findViewById(R.id.nomor_reg_online);
        NoReg_Polda = (TextView)findViewById(R.id.no_reg_polda);
        namaPeserta = (TextView)findViewById(R.id.nama_peserta);
        nilaiRikmin = (TextView)findViewById(R.id.nilai_rikmin);
        nilaiRiknes1 = (TextView)findViewById(R.id.nilai_riknes1);
        nilaiPSI = (TextView)findViewById(R.id.nilai_psi);
        nilaiPSI_2 = (TextView)findViewById(R.id.nilai_psi_2);
        nilaiAkademik = (TextView)findViewById(R.id.nilai_akademik);
        nilaiJasmani = (TextView)findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = (TextView)findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = (TextView)findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = (TextView)findViewById(R.id.nilai_pmk);


        session = new SessionManagerBintaraPramugari(getApplicationContext());

        // If the session holds no "noreg" entry, get returns null. The equals check in onResponse
        // then never matches, and the fields keep their layout text.
        HashMap<String, String> user = session.getUserDetails();

        SCAN_QR = user.get("noreg");

        // The request is only enqueued, so onCreate returns at once and the views are filled later
        // from the callback.
        Call<BintaraPramugariModel> call= ServiceGenerator.createService(ClientService.class).GetDataBintaraPramugari(SCAN_QR);

        call.enqueue(new Callback<BintaraPramugariModel>() {
            @Override
            public void onResponse(Call<BintaraPramugariModel> call, Response<BintaraPramugariModel> response) {
                // An unsuccessful HTTP response gives a null body, which leaves every view
                // unchanged and shows no message.
                if (response.body() != null) {
                    // The whole list is scanned. Each entry whose number matches writes all twelve
                    // views, so with duplicate matches the last one written stays on screen.
                    for (final BintaraPramugariNilaiModel reqDetail : response.body().getBintaraPramugariModelList()) {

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
                        } // if condition end


                    }// for loop end

               }// if condition end

            }// onResponse

            @Override
            public void onFailure(Call<BintaraPramugariModel> call, Throwable t) {
                // Network or conversion failures end here; the long toast is the only sign, and
                // the views stay unfilled.
                Toast.makeText(HasilNilaiBintaraPramugari.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Sends the registration number and a status string to the server; the menu item and
     * LogOutTimerTask both pass "logout". The session is cleared only after the reply, so the
     * screen stays until the server confirms.
     */
    public void ubahStatusLogin(String noReg, String status){

        Call<LoginModelBintaraPramugari> call= ServiceGenerator.createService(ClientService.class).UpdateStatusLoginBintaraPramugari(noReg, status);

        call.enqueue(new Callback<LoginModelBintaraPramugari>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPramugari> call, Response<LoginModelBintaraPramugari> response) {
                // A null body or an empty list produces no toast and no navigation; the user stays
                // logged in.
                if (response.body() != null) {
                    for (final LoginNilaiBintaraPramugari reqDetail : response.body().getLoginlModelList()) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusloginuser);

                                // The comparison ignores case, so "SUCCESS" also matches. Any
                                // other value, including an empty string, leads to the "STATUS
                                // GAGAL" toast. A list with several entries is handled entry by
                                // entry.
                                if(statusloginuser.equalsIgnoreCase("success")) {

                                    // The session is cleared before the menu opens, and finish
                                    // removes this screen so Back cannot return to the scores.
                                    session.logout();
                                    Intent i = new Intent(HasilNilaiBintaraPramugari.this, MenuBintaraPramugariActivity.class);
                                    startActivity(i);
                                    finish();

                                    Toast.makeText(HasilNilaiBintaraPramugari.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();

                                }else{

                                    Toast.makeText(HasilNilaiBintaraPramugari.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }// for loop end

                }// if condition end

            }// onResponse

            @Override
            public void onFailure(Call<LoginModelBintaraPramugari> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraPramugari.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Reads the connectivity state once and reports it straight away; both onCreate and the
     * dialog's OK button use it.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    private void showSnack(boolean isConnected) {

        // Connected shows a long toast; disconnected builds an alert dialog with a red custom
        // title and a black message view.
        if (isConnected == true){

            Toast.makeText(HasilNilaiBintaraPramugari.this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();

        }else {

            AlertDialog alertDialog = new AlertDialog.Builder(HasilNilaiBintaraPramugari.this).create();

            // Setting Dialog Title
            TextView tv = new TextView(this);
            tv.setText("Cek Koneksi Jaringan Anda");
            tv.setPadding(10,50,10,10);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextColor(Color.RED);
            tv.setTextSize(25);
            alertDialog.setCustomTitle(tv);

            // Setting Dialog Message
            TextView tv1 = new TextView(this);
            tv1.setText("....Tidak Ada Koneksi Internet....");
            tv1.setTextSize(18);
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setTextColor(Color.BLACK);
            alertDialog.setView(tv1);


            // Pressing OK dismisses this dialog and checks again; if the device is still offline,
            // a fresh dialog opens, so the user keeps seeing it until a connection appears.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // check the connection again
                    checkConnection();
                }
            });

            Dialog dialog = new Dialog(getApplicationContext());
            alertDialog.show();

        }
    }

    /**
     * Called through the listener registered in onResume; every change, in either direction,
     * produces a toast or a dialog.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        showSnack(isConnected);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The inflated menu supplies the log_out, refresh and saran items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.log_out:

                // Only sends the request; navigation happens in ubahStatusLogin's callback once
                // the server answers "success".
                ubahStatusLogin(SCAN_QR, "logout");

                return true;

            case R.id.refresh:

                // restart this activity to reload the data
                Intent j = new Intent(HasilNilaiBintaraPramugari.this, HasilNilaiBintaraPramugari.class);
                // The new instance repeats onCreate, re-reading the session and fetching the
                // scores again.
                startActivity(j);
                finish();

                return true;

            case R.id.saran:

                // This screen stays underneath and is paused, so the logout timer starts; five
                // minutes on the comment screen triggers the automatic logout.
                startActivity(new Intent(HasilNilaiBintaraPramugari.this, KomentarActivity.class));

                return true;

            default:
                break;
        }

        return true;
    }



    @Override
    protected void onPause() {

        super.onPause();

        // Each pause arms a fresh timer. For example, pausing and then resuming after four minutes
        // cancels it, while staying away for 300_000 ms runs ubahStatusLogin(SCAN_QR, "logout").
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();

        timer.schedule(logoutTimeTask, WAIT_TIME); //auto logout after WAIT_TIME milliseconds

    }


    /**
     * Runs on the Timer's own background thread. ubahStatusLogin only enqueues the request, and
     * its callback moves UI work onto the main thread through runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {
        @Override
        public void run() {

            //log the user out

            ubahStatusLogin(SCAN_QR, "logout");

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // Cancelling drops the pending logout. Nulling the field marks that no timer is armed, so
        // onDestroy has nothing to cancel.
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
