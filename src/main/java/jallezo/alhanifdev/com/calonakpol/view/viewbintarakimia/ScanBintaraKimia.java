/*
 * Opens the back-camera scanner as soon as the screen starts and turns a scanned QR value into a
 * login session. The raw value goes to cekStatusLogin, which asks the server whether that code may
 * log in. On "success" it stores the code with SessionManagerBintaraKimia, calls ubahStatusLogin
 * to mark it logged in on the server, and opens HasilNilaiBintaraKimia. ubahStatusLogin runs after
 * the local session exists and logs that session out again if the server refuses the change or
 * cannot be reached. Back returns to MenuBintaraKimiaActivity, and a granted camera permission
 * restarts the scan.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;

import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.LoginModelBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarakimia.LoginNilaiBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraKimia;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraKimia extends AppCompatActivity {
    SessionManagerBintaraKimia sessionManager;
    public static final String BARCODE_KEY = "BARCODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // The session manager is created before startScan, so the scan callback can use it.
        sessionManager = new SessionManagerBintaraKimia(getApplicationContext());


        startScan();

    }
    //method startScan untuk memulai dari awal discan
    private void startScan(){
        // The format is #AARRGGBB with alpha 00, so the tracker drawn over a detected code is
        // fully transparent.
        int color = Color.parseColor("#00f4dd36");
        new MaterialBarcodeScannerBuilder()
               .withActivity(ScanBintaraKimia.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the decoded text exactly as read and is passed on unchanged
                        // as the code checked with the server.
                        String Qrcode = barcode.rawValue;

                        cekStatusLogin(Qrcode);


                    }
                })
                .build()
                .startScan();
    }
    public void cekStatusLogin(final String Qrcode){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        // Each call builds a fresh service through ServiceGenerator. The request runs
        // asynchronously, and its answer arrives in one of the two callbacks below.
        Call<LoginModelBintaraKimia> loginl = service.GetStatusUserBintaraKimia(Qrcode);
        loginl.enqueue(new Callback<LoginModelBintaraKimia>() {
            @Override
            public void onResponse(Call<LoginModelBintaraKimia> call, Response<LoginModelBintaraKimia> response) {
                // A null body ends the flow silently: there is no toast, no retry, and the scanner
                // is not restarted.
                if(response.body() != null){
                    // Each status entry gets its own UI task. An empty list does nothing, and
                    // several "success" entries would each start the result screen and send
                    // another login update.
                    for (final LoginNilaiBintaraKimia reqDetail:response.body().getLoginlModelList())
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                String statususer = reqDetail.getStatusloginuser();
                                // Only "success" and "fail" are acted on, ignoring case; any other
                                // status leaves the user on this screen.
                                if (statususer.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintaraKimia.this, "ANDA TELAH LOGIN",
                                            Toast.LENGTH_SHORT).show();
                                    // The code travels both as the SCAN_QR extra and in the stored
                                    // session. The session is written before ubahStatusLogin is
                                    // called so that its failure paths have a session to log out.
                                    Intent i = new Intent(ScanBintaraKimia.this, HasilNilaiBintaraKimia.class);
                                    i.putExtra(HasilNilaiBintaraKimia.SCAN_QR, Qrcode);
                                    //Membuat Sesi Login
                                    sessionManager.createSession(Qrcode);

                                    //Status User Login
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(i);
                                    // Finishing keeps the scanner out of the back stack; the
                                    // status update already queued still reports through its own
                                    // callbacks.
                                    finish();


                                }else if(statususer.equalsIgnoreCase("fail")) {
                                    // On "fail" the menu opens on top, but this activity is not
                                    // finished, so Back from that menu returns here.
                                    Intent i = new Intent(ScanBintaraKimia.this, MenuBintaraKimiaActivity.class);
                                    startActivity(i);

                                    Toast.makeText(ScanBintaraKimia.this,
                                            "USERNAME TELAH DIGUNAKAN",
                                            Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraKimia> call, Throwable t) {
                // A network or parsing failure only shows a toast; no session has been created
                // yet, so nothing needs undoing.
                Toast.makeText(ScanBintaraKimia.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();


            }
        });
    }

    /**
     * Sends the status string as given ("login" when called from cekStatusLogin). Both a reply
     * other than "success" and a failed request log out the local session, so the session created
     * just before does not outlive a refused update.
     */
    public void ubahStatusLogin(String qrCode, String status){

        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraKimia> loginl = service.UpdateStatusLoginBintaraKimia(qrCode, status);
        loginl.enqueue(new Callback<LoginModelBintaraKimia>() {
            @Override
            public void onResponse(Call<LoginModelBintaraKimia> call, Response<LoginModelBintaraKimia> response) {
                if(response.body() != null){
                    for (final LoginNilaiBintaraKimia reqDetail:response.body().getLoginlModelList())
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                String statussukses = reqDetail.getStatusloginuser();
                                if (statussukses.equalsIgnoreCase("success")){
                                    //Status User Login Berhasil
                                    Toast.makeText(ScanBintaraKimia.this, "STATUS BERHASIL",
                                            Toast.LENGTH_SHORT).show();

                                }else{
                                    sessionManager.logout();

                                    Toast.makeText(ScanBintaraKimia.this, "USERNAME SEDANG DIGUNAKAN",
                                            Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraKimia> call, Throwable t) {
                Toast.makeText(ScanBintaraKimia.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();


            }
        });
    }
    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes everything above an existing menu instance in the task
     * instead of adding another menu; finish then closes this screen either way.
     */
    public void onBackPressed() {
        Intent i = new Intent(ScanBintaraKimia.this, MenuBintaraKimiaActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        finish();


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here; every other code gets the default handling.
        if (requestCode != 2)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result array, as a cancelled request returns, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            startScan();
        }
        else
        {
            DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                }
            };

            // On denial, the dialog's OK only closes it; the scan is not retried, and the user
            // stays here until pressing Back.
            new AlertDialog.Builder(this).setTitle("Error").setMessage(R.string.no_camera_permission)
                    .setPositiveButton(android.R.string.ok, buttonListener).show();
        }
    }
}
