/*
 * Shows one participant's scores for the registration number that SessionManager holds under
 * "noreg". onCreate binds eleven TextViews, copies that number into the static SCAN_QR, and
 * requests the data with it. Only entries whose online registration number equals SCAN_QR fill the
 * views. The menu's log_out item asks the server to set the login status to "logout"; only a
 * "success" reply calls session.logout() and returns to MenuAkpolActivity. The refresh item
 * restarts this activity, which runs the whole fetch again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewakpol;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.AkpolModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.AkpolNilaiModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginNilai;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManager;

import retrofit2.Call;

public class HasilNilaiActivity extends AppCompatActivity {

    SessionManager session;
    TextView NoReg_Online , NoReg_Polda, namaPeserta, nilaiRikmin, nilaiRiknes1, nilaiPSI, nilaiAkademik, nilaiJasmani, nilaiRiknes2, nilaiRikminAkhir, nilaiPMK;
    /**
     * Static, so all instances share it and it keeps the last value set. onCreate replaces the
     * initial text with the stored number, which may be null.
     */
    public static String SCAN_QR = "scanQr";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hasil_nilai);

        NoReg_Online = findViewById(R.id.nomor_reg_online);
        NoReg_Polda = findViewById(R.id.no_reg_polda);
        namaPeserta = findViewById(R.id.nama_peserta);
        nilaiRikmin = findViewById(R.id.nilai_rikmin);
        nilaiRiknes1 = findViewById(R.id.nilai_riknes1);
        nilaiPSI = findViewById(R.id.nilai_psi);
        nilaiAkademik = findViewById(R.id.nilai_akademik);
        nilaiJasmani = findViewById(R.id.nilai_jasmani);
        nilaiRiknes2 = findViewById(R.id.nilai_riknes2);
        nilaiRikminAkhir = findViewById(R.id.nilai_rikmin_akhir);
        nilaiPMK = findViewById(R.id.nilai_pmk);

        // Uses the application context, so the session object does not hold on to this activity.
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        SCAN_QR = user.get("noreg");
        // String.valueOf prints "null" instead of failing when no number is stored.
        Log.e("Data Scan QR Pref AK: ",String.valueOf(SCAN_QR));

        ClientService service =
                ServiceGenerator.createService(ClientService.class);

        Call<AkpolModel> call = service.GetDataAkpol(SCAN_QR);

        call.enqueue(new retrofit2.Callback<AkpolModel>() {
            @Override
            public void onResponse(Call<AkpolModel> call, retrofit2.Response<AkpolModel> response) {
                // A null body, for example an error status, leaves every view at its layout
                // default.
                if (response.body() != null) {
                    for (final AkpolNilaiModel reqDetail : response.body().getAkpolModelList()) {
                        // The reply may list other participants; only the entry matching the
                        // stored number is shown, and with duplicates the last match wins.
                        if (reqDetail.getNoRegOnline().equals(SCAN_QR)){
                            // Retrofit on Android already calls back on the main thread, so this
                            // Runnable runs straight away.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NoReg_Online.setText(reqDetail.getNoRegOnline());
                                    NoReg_Polda.setText(reqDetail.getNoRegPolda());

                                    namaPeserta.setText(reqDetail.getNamaPeserta());
                                    nilaiRikmin.setText(reqDetail.getNilaiRikmin());
                                    nilaiRiknes1.setText(reqDetail.getNilaiRiknes1());
                                    nilaiPSI.setText(reqDetail.getNilaiPSI());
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
                // The message is prefixed with a space; a null message shows as " null".
                Toast.makeText(HasilNilaiActivity.this, " "+t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Sends noReg and the requested status to UpdateStatusLogin. Every LoginNilai in the reply is
     * checked on the UI thread. A "success" status logs out locally and leaves this screen, and
     * any other status only shows a toast.
     */
    public void ubahStatusLogin (String noReg, String login){
        ClientService api = ServiceGenerator.createService(ClientService.class);
        Call<LoginModel> call = api.UpdateStatusLogin(noReg, login);
        call.enqueue(new retrofit2.Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, retrofit2.Response<LoginModel> response) {
                if (response.body() != null) {
                    for (final LoginNilai reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusLogin = reqDetail.getStatusloginuser();
                                Log.e("Data Scan :", statusLogin);
                                // Case-insensitive, so "SUCCESS" or "Success" also count.
                                if (statusLogin.equalsIgnoreCase("success")) {
                                    Toast.makeText(HasilNilaiActivity.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                    session.logout();
                                    // Opening the menu and then finishing keeps this screen off
                                    // the back stack after logout.
                                    Intent intent = new Intent(HasilNilaiActivity.this, MenuAkpolActivity.class);
                                    startActivity(intent);
                                    finish();
                                }else {
                                    Toast.makeText(HasilNilaiActivity.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(HasilNilaiActivity.this, " "+t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu,menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.log_out){
            // Logout only takes effect locally once the server confirms with "success".
            ubahStatusLogin(SCAN_QR, "logout");
        } else if (id == R.id.refresh) {
            // Refresh starts a new copy of this activity and finishes the current one, so onCreate
            // runs again and refetches the scores.
            Intent i = new Intent(HasilNilaiActivity.this, HasilNilaiActivity.class);
            startActivity(i);
            finish();
        }

        // Returns true for every item, even unhandled ones, so no default item handling runs.
        return true;
    }
}
