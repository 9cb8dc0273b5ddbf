/*
 * Starts a barcode scan as soon as the screen opens and sends the scanned text to the server as a
 * registration code to check its login status. On "success" it stores a session, asks the server
 * to mark that code as logged in, and moves to the results screen with the code attached. A later
 * failure of that update clears the stored session again. Back always returns to the Bintara menu,
 * and a granted camera permission restarts the scan.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintara;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.LoginModelBintara;
import jallezo.alhanifdev.com.calonakpol.model.modelbintara.LoginNilaiBintara;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintara;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintara extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";
    SessionManagerBintara sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        // Must be created before startScan, because the scan callbacks call createSession and
        // logout on it.
        sessionManager = new SessionManagerBintara(getApplicationContext());

        startScan();
    }


    /**
     * Builds a scanner tied to this activity with auto-focus, a beep, the back camera and a prompt
     * over the preview. The result listener forwards the barcode text unchanged to cekStatusLogin.
     */
    private void startScan() {
        int color = Color.parseColor("#00f4dd36");
        new MaterialBarcodeScannerBuilder().withActivity(ScanBintara.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        final String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);
                    }
                }).build().startScan();
    }


    /**
     * Makes an asynchronous request; nothing happens here until the response arrives. A null body,
     * as for an HTTP error, ends silently with no message. Each entry in the returned list is
     * handled in turn on the UI thread, so a list with two "success" entries would save the
     * session and start the results screen twice.
     */
    public void cekStatusLogin(final String Qrcode) {
        ServiceGenerator.createService(ClientService.class).GetStatusUserBintara(Qrcode).enqueue(new Callback<LoginModelBintara>() {
            @Override
            public void onResponse(Call<LoginModelBintara> call, Response<LoginModelBintara> response) {
                if (response.body() != null) {
                    for (final LoginNilaiBintara reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String loginStatus = reqDetail.getStatusloginuser();


                                // The comparison ignores case, so "SUCCESS" also matches. A status
                                // other than "success" or "fail" falls through with no message and
                                // no navigation.
                                if (loginStatus.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintara.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintara.this, HasilNilaiBintara.class);
                                    intent.putExtra(HasilNilaiBintara.SCAN_QR, Qrcode);
                                    // The session is saved before the status update is sent,
                                    // because ubahStatusLogin calls logout on the same session
                                    // when the update does not succeed.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    // Finishing removes the scanner from the back stack, so going
                                    // back from the results screen does not reopen the camera.
                                    finish();
                                } else if (loginStatus.equalsIgnoreCase("fail")){
                                    Intent intent = new Intent(ScanBintara.this, MenuBintaraActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintara.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }
            }

            // Only a toast is shown; the scan is not restarted, so the user has to leave the
            // screen to try again.
            @Override
            public void onFailure(Call<LoginModelBintara> call, Throwable t) {
                Toast.makeText(ScanBintara.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the registration code with the requested status. Only a "success" reply keeps the
     * session; any other status, or a network failure, calls logout and undoes the createSession
     * done in cekStatusLogin.
     */
    public void ubahStatusLogin(final String noReg, String status) {
        ServiceGenerator.createService(ClientService.class).UpdateStatusLoginBintara(noReg, status).enqueue(new Callback<LoginModelBintara>() {
            @Override
            public void onResponse(Call<LoginModelBintara> call, Response<LoginModelBintara> response) {
                if (response.body() != null) {
                    for (final LoginNilaiBintara reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();

                                if (statusloginuser.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintara.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintara.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintara> call, Throwable t) {
                Toast.makeText(ScanBintara.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MenuBintaraActivity.class);

        // With CLEAR_TOP, if a menu instance is already in this task, every activity above it is
        // removed so the menu comes to the front rather than a second copy being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here; every other code goes to the default handling.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty results array, as when the request is interrupted, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted.
            startScan();
        } else {
            // Permission NOT granted, show dialog.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            };

            // The OK button only closes the dialog; the scan is not retried, so the screen stays
            // without a camera preview.
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(android.R.string.ok, listener)
                    .show();

        }
    }

}
