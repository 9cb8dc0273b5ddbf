/*
 * Shows the logged-in applicant's scores: onCreate reads the registration number from the session
 * into the static SCAN_QR, fetches the score list over Retrofit, and copies the matching entry
 * into twelve text views. Logging out, from either the menu or LogOutTimerTask, goes through
 * ubahStatusLogin. It reports the new status to the server and, on a success reply, clears the
 * session and returns to the menu screen. onPause arms a five-minute logout timer and onResume
 * disarms it, so the timer can fire only while the screen stays in the background. A connectivity
 * check runs at start and again whenever the registered listener reports a change.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarateknologitekstil;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.BintaraTeknologiTekstilModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.BintaraTeknologiTekstilNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.LoginModelBintaraTeknologiTekstil;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.LoginNilaiBintaraTeknologiTekstil;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTeknologiTekstil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilNilaiBintaraTeknologiTekstil extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    SessionManagerBintaraTeknologiTekstil session;
    TextView NoReg_Online, NoReg_Polda, namaPeserta, nilaiRikmin, nilaiRiknes1, nilaiPSI,nilaiPSI_2, nilaiAkademik, nilaiJasmani, nilaiRiknes2, nilaiRikminAkhir, nilaiPMK;
    /**
     * Holds the literal "scanQr" until onCreate replaces it with the session's noreg. Being
     * static, the value is shared by every instance of this class, and it is what both the data
     * lookup and the logout calls send.
     */
    public static String SCAN_QR = "scanQr";
    private Timer timer;
    /**
     * Background delay before automatic logout, in milliseconds: 300000 / 1000 = 300 s, i.e. five
     * minutes, passed to Timer.schedule in onPause.
     */
    private long WAIT_TIME = 300000;
    /**
     * Runs on the Timer's own background thread, not the UI thread. It only enqueues the logout
     * request, and the response handling later moves UI work onto the main thread through
     * runOnUiThread.
     */
    private class LogOutTimerTask extends TimerTask {


        @Override
        public void run() {
            ubahStatusLogin(SCAN_QR,"logout");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        setSupportActionBar(toolbar);

        // Runs before the views are looked up, so with no network the dialog appears at once. The
        // data request below is still sent regardless of the result.
        checkConnection();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        NoReg_Online =  findViewById(R.id.nomor_reg_online);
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

        session = new SessionManagerBintaraTeknologiTekstil(getApplicationContext());
        HashMap<String, String> peserta = session.getUserDetails();

        // The session's noreg becomes the key for both the request below and any later logout. If
        // the session has no such entry, get returns null and SCAN_QR becomes null.
        SCAN_QR             = peserta.get("noreg");

        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<BintaraTeknologiTekstilModel> call = clientService.GetDataBintaraTeknologiTekstil(SCAN_QR);

        call.enqueue(new Callback<BintaraTeknologiTekstilModel>() {
            @Override
            public void onResponse(Call<BintaraTeknologiTekstilModel> call, Response<BintaraTeknologiTekstilModel> response) {
                // Retrofit gives a null body for a non-success HTTP reply; in that case nothing is
                // shown and no message appears.
                final BintaraTeknologiTekstilModel nilai_data = response.body();
                if (nilai_data != null) {
                    for (final BintaraTeknologiTekstilNilaiModel reqDetail : nilai_data.getBintaraTeknologiTekstilModelList()) {
                        // The server returns a list, so only entries whose online registration
                        // number equals SCAN_QR are shown. If several match, each overwrites the
                        // views and the last one stays visible; if none match, the views keep
                        // their layout text.
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)) {
                            // Each match posts its own Runnable, so the views are set on the main
                            // thread in list order, whichever thread delivered the callback.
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
            public void onFailure(Call<BintaraTeknologiTekstilModel> call, Throwable t) {
                // The screen keeps its layout values when the request cannot complete.
                Toast.makeText(HasilNilaiBintaraTeknologiTekstil.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends status for noReg to the server; it is called with "logout" from both the options menu
     * and the background timer. Nothing changes locally until the reply arrives and one of its
     * entries reports success.
     */
    public void ubahStatusLogin(final String noReg, final String status) {
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTeknologiTekstil> call = clientService.UpdateStatusLoginBintaraTeknologiTekstil(noReg, status);

        call.enqueue(new Callback<LoginModelBintaraTeknologiTekstil>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTeknologiTekstil> call, Response<LoginModelBintaraTeknologiTekstil> response) {
                final LoginModelBintaraTeknologiTekstil loginModel = response.body();
                if (loginModel != null) {
                    // Every entry in the reply is handled separately, so a reply with several
                    // entries produces one status check and one toast per entry.
                    for (final LoginNilaiBintaraTeknologiTekstil reqDetail : loginModel.getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                final String statusloginuser = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusloginuser);

                                // The comparison ignores case, so "SUCCESS" and "Success" both
                                // count; any other status leaves the session untouched and only
                                // shows a toast.
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    // The session is cleared before the menu screen starts, and
                                    // finish removes this screen so back navigation does not
                                    // return to the scores.
                                    session.logout();

                                    Intent intent = new Intent(HasilNilaiBintaraTeknologiTekstil.this, MenuBintaraTeknologiTekstilActivity.class);
                                    startActivity(intent);
                                    finish();

                                    Toast.makeText(HasilNilaiBintaraTeknologiTekstil.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(HasilNilaiBintaraTeknologiTekstil.this, "STATUS GAGAL", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTeknologiTekstil> call, Throwable t) {
                Toast.makeText(HasilNilaiBintaraTeknologiTekstil.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    // Method to manually check connection status
    private void checkConnection() {
        //checking connection
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSnack(isConnected);
    }

    /**
     * Showing a dialog when there is no connection
     */

    private void showSnack(boolean isConnected) {
        // A connected state only gets a toast; offline builds an alert with custom title and
        // message views.
        if (isConnected) {
            Toast.makeText(this, "ADA KONEKSI INET", Toast.LENGTH_LONG).show();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            //Setting Dialog Title
            TextView title = new TextView(this);
            // You Can Customise your Title here
            title.setText("Cek Koneksi Jaringan Anda");
            title.setPadding(10, 50, 10, 10);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(Color.RED);
            title.setTextSize(25);

            alertDialog.setCustomTitle(title);

            //Setting Dialog Message
            TextView msg = new TextView(this);
            // You Can Customise your Message here
           msg.setText("....Tidak Ada Koneksi Internet....");
            msg.setTextSize(18);
            msg.setGravity(Gravity.CENTER_HORIZONTAL);
            msg.setTextColor(Color.BLACK);
            alertDialog.setView(msg);

            //Setting Positive "OK" Button
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog,int which)
                {
                    // Tapping OK re-runs the check: if the device is still offline, a fresh dialog
                    // is shown, so the prompt repeats until connectivity returns.
                    checkConnection();
                }
            });

            Dialog dialog = new Dialog(getApplicationContext());
//Showing Alert Message
            alertDialog.show();




        }
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Reached through the listener registered in onResume, so each reported change shows
        // either the toast or a new dialog.
        showSnack(isConnected);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch(id)
        {
            case R.id.refresh:
               // Refresh starts a new copy of this screen and finishes the current one, so
               // onCreate runs again and re-fetches the scores.
               Intent intent = new Intent(this, HasilNilaiBintaraTeknologiTekstil.class);
                startActivity(intent);
               finish();
                break;

            case R.id.saran:
                startActivity(new Intent(this, KomentarActivity.class));
                break;

            case R.id.log_out:
            {
                // Same path as the timer: the logout completes only when the server reply reports
                // success.
                ubahStatusLogin(SCAN_QR,"logout");
                break;
            }

        }
        // True is returned for every item, including ones not matched above, so all of them count
        // as handled.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A new Timer is created on each pause, and the reference is kept so onResume and
        // onDestroy can cancel it.
        timer = new Timer();
        Log.i("Main", "Invoking logout timer");
        LogOutTimerTask logoutTimeTask = new LogOutTimerTask();
        timer.schedule(logoutTimeTask, WAIT_TIME); // 1s = 1000
    }

    @Override
    protected void onResume() {
        super.onResume();

        // register connection status listener
        CheckKoneksi.getInstance().setConnectivityListener(this);

        // Cancelling and clearing the timer stops the pending logout when the user returns within
        // five minutes. The null check covers the first resume, which comes before any pause.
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
