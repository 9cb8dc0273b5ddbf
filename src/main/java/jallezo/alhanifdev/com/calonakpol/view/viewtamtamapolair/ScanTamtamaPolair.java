/*
 * Opens the camera barcode scanner as soon as the screen is created and uses the scanned QR value
 * as the participant's login key. cekStatusLogin asks the server whether that key may log in. On
 * success it stores the key in SessionManagerTamtamaPolair, sends a login status through
 * ubahStatusLogin and moves to the result screen with the key as an extra; on fail it returns to
 * the menu. ubahStatusLogin clears the stored session when the update is not answered with
 * success. Back presses lead to the menu, and a granted camera permission restarts scanning.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair;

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
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.LoginModelTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtamapolair.LoginNilaiTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerTamtamaPolair;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanTamtamaPolair extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";

    /**
     * Created in onCreate before startScan, so it exists before any scan result or network
     * callback can use it.
     */
    SessionManagerTamtamaPolair sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerTamtamaPolair(getApplicationContext());
        startScan();
    }

    private void startScan() {
        int color = Color.parseColor("#00f4dd36");
        /**
         * Build a new MaterialBarcodeScanner
         */
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanTamtamaPolair.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the decoded text of the code; it is forwarded unchanged as
                        // the key for the status check, with no trimming or validation here.
                        String qrcode = barcode.rawValue;
                        cekStatusLogin(qrcode);
                    }
                })
                .build();
        // startScan can run more than once during this activity's life: from onCreate, and again
        // after the camera permission is granted.
        materialBarcodeScanner.startScan();
    }

    /**
     * Asynchronous: enqueue returns at once and the answer arrives in the callback. A null body,
     * as Retrofit gives for an HTTP error, does nothing. A status other than success or fail is
     * ignored as well, so the user stays on this screen with no message.
     */
    public void cekStatusLogin(final String Qrcode){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelTamtamaPolair> call = service.GetStatusUserTamtamaPolair(Qrcode);
        call.enqueue(new Callback<LoginModelTamtamaPolair>() {
            @Override
            public void onResponse(Call<LoginModelTamtamaPolair> call, Response<LoginModelTamtamaPolair> response) {
                if (response.body() != null) {
                    // Each entry in the returned list is handled on its own, so a list with two
                    // success entries would run the session, status update and navigation twice.
                    for (final LoginNilaiTamtamaPolair reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusLogin=reqDetail.getStatusloginuser();
                                if(statusLogin.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanTamtamaPolair.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanTamtamaPolair.this, HasilNilaiTamtamaPolair.class);
                                    intent.putExtra(HasilNilaiTamtamaPolair.SCAN_QR, Qrcode);
                                    // The session is stored before the status update returns. If
                                    // that update is refused or fails, the session is cleared again.
                                    sessionManager.createSession(Qrcode);
                                    // The update is only enqueued here; startActivity and finish
                                    // run without waiting for its answer, so its callback may
                                    // arrive after this activity has finished.
                                    ubahStatusLogin(Qrcode,"login");
                                    startActivity(intent);
                                    finish();
                                }else if(statusLogin.equalsIgnoreCase("fail")){
                                    // This branch starts the menu but does not call finish, unlike
                                    // the success branch, so this screen stays on the back stack
                                    // beneath the menu.
                                    Intent intent = new Intent(ScanTamtamaPolair.this, MenuTamtamaPolairActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanTamtamaPolair.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }});
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelTamtamaPolair> call, Throwable t) {
                Toast.makeText(ScanTamtamaPolair.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Apart from toasts, the only state this changes is the session, through logout in the
     * non-success and failure paths. A null body leaves the session as it was.
     */
    public void ubahStatusLogin(final String qrcode,String status){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelTamtamaPolair> call = service.UpdateStatusLoginTamtamaPolair(qrcode,status);
        call.enqueue(new Callback<LoginModelTamtamaPolair>() {
            @Override
            public void onResponse(Call<LoginModelTamtamaPolair> call, Response<LoginModelTamtamaPolair> response) {
                if (response.body() != null) {
                    for (final LoginNilaiTamtamaPolair reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(reqDetail.getStatusloginuser().equalsIgnoreCase("success")){
                                    Toast.makeText(ScanTamtamaPolair.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }else{
                                    sessionManager.logout();
                                    Toast.makeText(ScanTamtamaPolair.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }});
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelTamtamaPolair> call, Throwable t) {
                Toast.makeText(ScanTamtamaPolair.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing menu instance lower in the task is brought
        // forward and the activities above it are removed, rather than a second menu being
        // stacked.
        Intent intent = new Intent(this, MenuTamtamaPolairActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2 is the camera permission request code
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults array means the request was interrupted, and this check treats it
        // the same as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
            return;
        }

        // The OK button only cancels the dialog; scanning is not restarted from here.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error").setMessage(R.string.no_camera_permission)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
