/*
 * Scans a participant card's QR code and uses its text to log the participant in. onCreate opens
 * the scanner at once, and the scanned raw value goes to cekStatusLogin, which asks the server
 * whether that code may log in. On success it stores the code in the session, marks it logged in
 * through ubahStatusLogin and opens HasilNilaiTamtama with the code as an extra. The
 * SessionManagerTamtama field is shared by both network callbacks, and ubahStatusLogin clears it
 * again when the server refuses the update or cannot be reached. Back returns to
 * MenuTamtamaActivity, and a granted camera permission restarts the scan.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewtamtama;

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
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.LoginModelTamtama;
import jallezo.alhanifdev.com.calonakpol.model.modeltamtama.LoginNilaiTamtama;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerTamtama;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanTamtama extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";
    /**
     * Created in onCreate before the scan starts, so it is set by the time any server callback
     * writes to or clears it.
     */
    SessionManagerTamtama sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerTamtama(getApplicationContext());
        // Runs after the session manager exists, because a scan result leads to callbacks that use
        // it.
        startScan();
    }

    private void startScan() {
        int color = Color.parseColor("#00f4dd36");
        // Uses the back camera with autofocus and a beep on detection, and the result listener
        // receives the detected barcode.
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanTamtama.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // The barcode's raw text is used as it is as the participant code for
                        // every later server call and for the session.
                        final String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);

                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    public void cekStatusLogin(final String Qrcode){
        ClientService loginService = ServiceGenerator.createService(ClientService.class);
        // Asks the server for the login status of this code, and enqueue reports the answer
        // through the callback instead of blocking.
        Call<LoginModelTamtama> call = loginService.GetStatusUserTamtama(Qrcode);
        call.enqueue(new Callback<LoginModelTamtama>() {
            @Override
            public void onResponse(Call<LoginModelTamtama> call, Response<LoginModelTamtama> response) {
                List<LoginNilaiTamtama> reqList;
                // A response without a body, as Retrofit gives for an HTTP error, is ignored: no
                // message, no navigation, and the scan is not restarted.
                if (response.body() != null){
                    reqList = response.body().getLoginlModelList();

                    // Each entry is acted on in turn, so two success entries would start the
                    // result screen twice, and an empty list does nothing.
                    for (final LoginNilaiTamtama reqDetail : reqList){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();

                                // Case-insensitive, so SUCCESS counts too, and a status other than
                                // success or fail is ignored.
                                if (loginStatus.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanTamtama.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent scanIntent = new Intent(ScanTamtama.this, HasilNilaiTamtama.class);
                                    scanIntent.putExtra(HasilNilaiTamtama.SCAN_QR, Qrcode);
                                    // The session is written before the status update is sent, so
                                    // a refusal handled in ubahStatusLogin has a session to clear.
                                    sessionManager.createSession(Qrcode);
                                    // This update is asynchronous and may answer after finish().
                                    // If it is refused, the session is cleared and the dashboard
                                    // replaces the result screen.
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(scanIntent);
                                    finish();
                                }else if (loginStatus.equalsIgnoreCase("fail")){
                                    // On fail the menu opens on top while this activity stays in
                                    // the back stack, since finish() is not called here.
                                    Intent scanIntent = new Intent(ScanTamtama.this, MenuTamtamaActivity.class);
                                    startActivity(scanIntent);
                                    Toast.makeText(ScanTamtama.this, "USERNAME TELAH DIGUNAKAN" , Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelTamtama> call, Throwable t) {
                // A network or conversion failure only shows a message, and no retry is made.
                Toast.makeText(ScanTamtama.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Reports the code's new login state to the server. Only a success answer keeps the session,
     * and any other status or a failed call logs the session out. A response without a body
     * changes nothing.
     */
    public void ubahStatusLogin(final String qrCode, final String status){
        ClientService loginService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelTamtama>call = loginService.UpdateStatusLoginTamtama(qrCode, status);
        call.enqueue(new Callback<LoginModelTamtama>() {
            @Override
            public void onResponse(Call<LoginModelTamtama> call, Response<LoginModelTamtama> response) {
                List<LoginNilaiTamtama> reqList;
                if (response.body() != null){
                    reqList = response.body().getLoginlModelList();
                    for (final LoginNilaiTamtama reqDetail : reqList){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();
                                if (loginStatus.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanTamtama.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else{
                                    sessionManager.logout();
                                    Toast.makeText(ScanTamtama.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginModelTamtama> call, Throwable t) {
                Toast.makeText(ScanTamtama.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }

    @Override
    public void onBackPressed() {
            // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing menu instance in the
            // task, and finish() removes this one, so the scanner does not stay under the menu.
            Intent intent = new Intent(this, MenuTamtamaActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) { //IF KONDISI PENGECEKAN IZIN
        // request code 2 is the camera permission request
        if (requestCode != 2) {
            // Other request codes go to the superclass unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty result array, which Android delivers when the request is interrupted, counts as
        // a refusal.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // With the permission granted the scan is started again from the beginning.
            startScan();
        } else { //KONDISI TDK ADA IZIN
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // OK only closes the dialog, and nothing here starts the scan again.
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
