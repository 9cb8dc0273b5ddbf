/*
 * Logs a participant in by scanning the QR code on their card. onCreate creates the session
 * manager and starts the scanner. The decoded text goes to cekStatusLogin, which asks the server
 * through Retrofit for that code's login status. On "success" it stores the session, calls
 * ubahStatusLogin to mark the code "login" on the server and opens the results screen. On "fail"
 * it opens the menu. ubahStatusLogin logs the local session out when the server rejects the update
 * or the call fails. A permission result for request code 2 restarts scanning once the camera is
 * granted.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapolair;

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

import java.util.List;

import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.LoginModelBintaraPolair;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapolair.LoginNilaiBintaraPolair;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPolair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraPolair extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";


    /**
     * Holds the local login; cekStatusLogin writes it and ubahStatusLogin clears it on rejection
     * or failure.
     */
    SessionManagerBintaraPolair sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        sessionManager = new SessionManagerBintaraPolair(getApplicationContext());

        startScan();
    }

    private void startScan(){

        int color = Color.parseColor("#00f4dd36");

        // Sets up the library scanner with the back camera, autofocus, a beep and a prompt, and
        // passes each decoded Barcode to the listener below.
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanBintaraPolair.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the encoded text as read. It serves as the participant
                        // identifier in both requests, in the session and in the extra for the
                        // results screen.
                        final String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    public void cekStatusLogin(final String Qrcode){
        // enqueue runs the request asynchronously, and the answer comes back through the Callback
        // below.
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
                Call<LoginModelBintaraPolair> call =
                        clientService.GetStatusUserBintaraPolair(Qrcode);
                call.enqueue(new Callback<LoginModelBintaraPolair>() {
                    @Override
                    public void onResponse(Call<LoginModelBintaraPolair> call,
                                           Response<LoginModelBintaraPolair> response) {
                        // Retrofit leaves the body null for a non-2xx response, and then nothing
                        // happens: no message and no new scan.
                        if (response.body() != null){
                            List<LoginNilaiBintaraPolair> resList =
                                    response.body().getLoginlModelList();
                            // An empty list also ends the request with no feedback.
                            for (final LoginNilaiBintaraPolair reqDetail : resList){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String loginStatus = reqDetail.getStatusloginuser();
                                        // Only "success" or "fail", in any letter case, leads to
                                        // an action; other status values are ignored.
                                        if (loginStatus.equalsIgnoreCase("success")){
                                            Toast.makeText(ScanBintaraPolair.this,
                                                    "ANDA TELAH LOGIN",Toast.LENGTH_SHORT).show();
                                            Intent i = new Intent(ScanBintaraPolair.this,
                                                    HasilNilaiBintaraPolair.class);
                                            i.putExtra(HasilNilaiBintaraPolair.SCAN_QR, Qrcode);
                                            // The session is stored before the server update is
                                            // confirmed. If ubahStatusLogin later reports
                                            // rejection or failure, it calls logout.
                                            sessionManager.createSession(Qrcode);
                                            // The update runs asynchronously. startActivity and
                                            // finish do not wait for it, so its toast or logout
                                            // can come after this screen has closed.
                                            ubahStatusLogin(Qrcode,"login");
                                            startActivity(i);
                                            finish();
                                        }
                                        else if (loginStatus.equalsIgnoreCase("fail")){
                                            // This activity is not finished here, so it stays in
                                            // the back stack under the menu.
                                            Intent i = new Intent(ScanBintaraPolair.this,
                                                    MenuBintaraPolairActivity.class);
                                            startActivity(i);
                                            Toast.makeText(ScanBintaraPolair.this,
                                                    "USERNAME TELAH DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<LoginModelBintaraPolair> call, Throwable t) {
                        // A network or conversion failure only shows a toast; scanning is not
                        // restarted.
                        Toast.makeText(ScanBintaraPolair.this,
                                "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();

                    }
                });
    }

    /**
     * Sends the given status for the code. Any returned entry whose status is not "success" logs
     * the local session out, and so does a failed call; a null body leaves the session unchanged.
     */
    public void ubahStatusLogin(final String qrcode, final String status){
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPolair> call =
                clientService.UpdateStatusLoginBintaraPolair(qrcode, status);
        call.enqueue(new Callback<LoginModelBintaraPolair>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPolair> call,
                                   Response<LoginModelBintaraPolair> response) {
                if (response.body() != null){
                    List<LoginNilaiBintaraPolair> resList =
                            response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraPolair reqDetail : resList){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();
                                if (loginStatus.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintaraPolair.this,
                                            "STATUS BERHASIL",Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraPolair.this,
                                            "USERNAME SEDANG DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraPolair> call, Throwable t) {
                Toast.makeText(ScanBintaraPolair.this,
                        "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();

            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(ScanBintaraPolair.this, MenuBintaraPolairActivity.class);
        // With CLEAR_TOP, an existing menu instance in the task is brought back and the activities
        // above it are removed, instead of stacking a second menu.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // camera permission request
            case 2:
                // An empty grantResults array, which Android returns when the request is
                // interrupted, counts as a denial: the dialog is shown and scanning does not
                // restart.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };

                        new AlertDialog.Builder(this)
                                .setTitle("Error")
                                .setMessage(R.string.no_camera_permission)
                                .setPositiveButton(android.R.string.ok, buttonListener)
                                .show();
                    break;
                }
                // Reached only when the permission was granted, so the scanner is started again
                // with camera access.
                startScan();
                break;
            default:
                // Any other request code goes to the superclass so its own permission handling
                // still runs.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
