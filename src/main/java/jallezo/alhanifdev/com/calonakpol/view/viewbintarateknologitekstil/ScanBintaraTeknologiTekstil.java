/*
 * Scans a participant card QR code as soon as the screen opens and turns the code into a login for
 * the results screen. onCreate prepares the session store and starts the scanner. The scanner's
 * result listener passes the raw barcode text to cekStatusLogin, which asks the server for that
 * code's login status. On "success" the code is stored in the session, the server status is set to
 * "login" through ubahStatusLogin, and the results screen opens. On "fail" the menu screen opens
 * instead.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarateknologitekstil;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.LoginModelBintaraTeknologiTekstil;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarateknologitekstil.LoginNilaiBintaraTeknologiTekstil;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTeknologiTekstil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraTeknologiTekstil extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";
    SessionManagerBintaraTeknologiTekstil sessionManager;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // The session store is created before startScan, so it is ready for any server callback
        // that reaches createSession or logout.
        sessionManager = new SessionManagerBintaraTeknologiTekstil(getApplicationContext());

        // Scanning starts on every creation of this screen, including recreation, because
        // savedInstanceState is never consulted.
        startScan();


    }
    /**
     * Builds a scanner bound to this activity, with autofocus, a beep on detection and the back
     * camera, then starts it. The result listener below is the only path a decoded code takes out
     * of the scanner.
     */
    private void startScan(){

        final int color = Color.parseColor("#00f4dd36");
        final MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the decoded payload text. It is used unchanged as the
                        // participant key for every later server call.
                        final String qrcode = barcode.rawValue;
                        cekStatusLogin(qrcode);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    /**
     * Asks the server, asynchronously, for the login status of Qrcode. Each element of the
     * returned list is handled in its own UI-thread task. A null body, which Retrofit gives for a
     * non-2xx reply, does nothing. A status other than "success" or "fail" (compared ignoring
     * case) also does nothing, so the user stays on this screen with no message.
     */
    public void cekStatusLogin(final String Qrcode) {
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTeknologiTekstil> call = service.GetStatusUserBintaraTeknologiTekstil(Qrcode);
        call.enqueue(new Callback<LoginModelBintaraTeknologiTekstil>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTeknologiTekstil> call, Response<LoginModelBintaraTeknologiTekstil> response) {
                List<LoginNilaiBintaraTeknologiTekstil> resource = null;

                LoginModelBintaraTeknologiTekstil loginModel = response.body();
                if (loginModel != null) {
                    resource = loginModel.getLoginlModelList();
                    for (final LoginNilaiBintaraTeknologiTekstil reqDetail : resource) {
                        ScanBintaraTeknologiTekstil.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String statusLogin = reqDetail.getStatusloginuser();

                                // The code is stored in the session and the status update is
                                // queued before the next screen starts and this one finishes. The
                                // update's reply arrives later and can still clear the session if
                                // the server rejects the change.
                                if (statusLogin.equalsIgnoreCase("success")){

                                    Toast.makeText(ScanBintaraTeknologiTekstil.this,"ANDA TELAH LOGIN",Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraTeknologiTekstil.this,HasilNilaiBintaraTeknologiTekstil.class);
                                    // The code travels both as an intent extra under the results
                                    // screen's SCAN_QR key and in the session store.
                                    intent.putExtra(HasilNilaiBintaraTeknologiTekstil.SCAN_QR,Qrcode);
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode,"login");
                                    startActivity(intent);
                                    finish();

                                } else if(statusLogin.equalsIgnoreCase("fail")){

                                    // The menu screen starts without this screen finishing, so the
                                    // scan screen stays beneath it on the back stack.
                                    Intent intent =  new Intent(ScanBintaraTeknologiTekstil.this,MenuBintaraTeknologiTekstilActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraTeknologiTekstil.this,"USERNAME TELAH DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }




                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTeknologiTekstil> call, Throwable t) {
                // A transport failure only shows a long toast; the scanner is not restarted here.
                Toast.makeText(ScanBintaraTeknologiTekstil.this,"GAGAL TERHUBUNG KE SERVER",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new login status for qrCode to the server. Any reply other than "success", and any
     * transport failure, clears the session that cekStatusLogin wrote, so the local session
     * survives only when the server accepts the change. A null body leaves the session unchanged.
     */
    public void ubahStatusLogin(String qrCode, String status) {
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTeknologiTekstil> call = service.UpdateStatusLoginBintaraTeknologiTekstil(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraTeknologiTekstil>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTeknologiTekstil> call, Response<LoginModelBintaraTeknologiTekstil> response) {
                List<LoginNilaiBintaraTeknologiTekstil> resource = null;
                LoginModelBintaraTeknologiTekstil loginModel = response.body();
                if (loginModel != null) {
                    resource = loginModel.getLoginlModelList();
                    for (final LoginNilaiBintaraTeknologiTekstil reqDetail : resource) {
                        ScanBintaraTeknologiTekstil.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusLogin = reqDetail.getStatusloginuser();

                                if (statusLogin.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraTeknologiTekstil.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();

                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraTeknologiTekstil.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTeknologiTekstil> call, Throwable t) {
                Toast.makeText(ScanBintaraTeknologiTekstil.this, "GAGAL TERHUBUNG KE SERVER",
                        Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }
    @Override
    public void onBackPressed(){
        // Back always leads to the menu screen: FLAG_ACTIVITY_CLEAR_TOP reuses an existing menu
        // instance by removing the activities above it, and finish removes this one.
        Intent intent = new Intent(ScanBintaraTeknologiTekstil.this, MenuBintaraTeknologiTekstilActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // camera permission request made by the barcode scanner
            case 2: {
                // An empty grantResults array means the request was interrupted. Only a granted
                // first result restarts the scan; any other result shows an error dialog whose OK
                // button just dismisses it.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                    return;
                } else {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    };
                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage(R.string.no_camera_permission)
                            .setPositiveButton(android.R.string.ok, dialogClickListener)
                            .show();
                    // Both branches return, so case 2 never falls through into the default branch.
                    return;
                }
            }
            default: {
                // Any other request code goes to the framework's own handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
