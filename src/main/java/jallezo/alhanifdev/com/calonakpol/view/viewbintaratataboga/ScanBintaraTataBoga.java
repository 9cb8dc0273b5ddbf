/*
 * A scanner screen that opens the barcode scanner as soon as it is created and sends the scanned
 * text to the server as a status check. When a result entry says "success", it stores a session,
 * sends a second request that marks the status "login", opens the result screen with the code and
 * finishes. When an entry says "fail", it returns to the menu. The second request logs the session
 * out again if the server does not answer "success" or cannot be reached. The Back button goes to
 * the menu. A result for permission request code 2 either restarts scanning or shows an error
 * dialog.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaratataboga;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.LoginModelBintaraTataBoga;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaratataboga.LoginNilaiBintaraTataBoga;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTataBoga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraTataBoga extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";
    SessionManagerBintaraTataBoga sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // The application context is used, and this one session manager is shared by createSession
        // on a successful check and logout in ubahStatusLogin.
        sessionManager = new SessionManagerBintaraTataBoga(getApplicationContext());

        startScan();

    }

    private void startScan() {
        int color = Color.parseColor("#00f4dd36");
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanBintaraTataBoga.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the barcode's text exactly as encoded. It is passed
                        // unchanged as the identifier for both server calls and the result screen.
                        String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);
                    }
                })
                .build();

        materialBarcodeScanner.startScan();
    }


    public void cekStatusLogin(String Qrcode) {

        ClientService clientApi = ServiceGenerator.createService(ClientService.class);
        // enqueue sends the request asynchronously, so this method returns at once. A null body is
        // ignored silently, and each entry in the returned list is handled in its own Runnable.
        clientApi.GetStatusUserBintaraTataBoga(Qrcode).enqueue(new Callback<LoginModelBintaraTataBoga>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTataBoga> call, Response<LoginModelBintaraTataBoga> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraTataBoga> body = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraTataBoga reqDetail : body) {
                        runOnUiThread(new Runnable() {
                            public void run() {

                                String statusloginuser = reqDetail.getStatusloginuser();
                                // The comparison ignores case, and any status other than "success"
                                // or "fail" leaves the screen as it is.
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraTataBoga.this,"ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraTataBoga.this, HasilNilaiBintaraTataBoga.class);
                                    intent.putExtra(HasilNilaiBintaraTataBoga.SCAN_QR,Qrcode);
                                    // The session is created before the status update is sent, so
                                    // the update's callback has a session it can remove if the
                                    // server refuses or the call fails.
                                    sessionManager.createSession(Qrcode);
                                    // This request is asynchronous, so the result screen below may
                                    // already be open when its callback logs the session out.
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    // Finishing removes the scanner from the back stack, so Back
                                    // on the result screen does not return here.
                                    finish();
                                } else if (statusloginuser.equalsIgnoreCase("fail")) {
                                    // Unlike the success branch, this one does not finish the
                                    // scanner activity, so it stays beneath the menu.
                                    Intent intent = new Intent(ScanBintaraTataBoga.this, MenuBintaraTataBogaActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraTataBoga.this,"USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTataBoga> call, Throwable t) {
                // This runs when no HTTP response was received or the body could not be converted.
                // It only shows a toast, and the session is left unchanged.
                Toast.makeText(ScanBintaraTataBoga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the code and a status word to the server. A "success" entry only shows a toast. Any
     * other entry, or a failed request, calls logout to undo the session created after a
     * successful check.
     */
    public void ubahStatusLogin(String qrcode, String status) {

        ClientService clientApi = ServiceGenerator.createService(ClientService.class);
        clientApi.UpdateStatusLoginBintaraTataBoga(qrcode, status).enqueue(new Callback<LoginModelBintaraTataBoga>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTataBoga> call, Response<LoginModelBintaraTataBoga> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraTataBoga> body = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraTataBoga reqDetail : body) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (reqDetail.getStatusloginuser().equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraTataBoga.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraTataBoga.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTataBoga> call, Throwable t) {
                Toast.makeText(ScanBintaraTataBoga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }
        @Override
        public void onBackPressed() {
            Intent intent = new Intent(this, MenuBintaraTataBogaActivity.class);
            // CLEAR_TOP brings back an existing menu instance in this task and removes the
            // activities above it, instead of stacking another menu. finish then removes this
            // screen as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        @Override
        public void onRequestPermissionsResult ( int requestCode, @NonNull String[]permissions,
        @NonNull int[] grantResults){
            // Only request code 2 is handled here, and any other code goes to the default
            // handling.
            if (requestCode != 2) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }

            // An empty grantResults array means the request was interrupted, so it is treated the
            // same as a denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScan();
            } else {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancelling only closes the dialog. Scanning is not restarted, so the
                        // scan layout stays on screen until the user presses Back.
                        dialog.cancel();
                    }
                };

                new AlertDialog.Builder(this)
                        .setTitle("Error")
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(android.R.string.ok, listener)
                        .show();
            }
        }


}
