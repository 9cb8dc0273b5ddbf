/*
 * Logs a BINTARA TI participant in by QR code. onCreate opens the session store and starts the
 * camera scanner; the scanned text goes to the server through cekStatusLogin. A success status
 * saves the code in the session, calls ubahStatusLogin to mark it logged in, and opens the results
 * screen with the code as an extra; a fail status opens the menu. ubahStatusLogin clears the
 * session again when the server replies with a non-success status or cannot be reached, so the
 * stored session depends on both calls. Back returns to the menu, and a permission result with
 * request code 2 restarts the scan or shows an error dialog.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarati;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.LoginModelBintaraTi;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarati.LoginNilaiBintaraTi;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraTi extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";
    /**
     * Written by cekStatusLogin on a success status; cleared by ubahStatusLogin when the status
     * update is rejected or fails.
     */
    SessionManagerBintaraTi sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerBintaraTi(getApplicationContext());
        // Starts the scanner straight away. onRequestPermissionsResult calls startScan again once
        // the camera permission is granted.
        startScan();
    }
    private void startScan() {
        int color = Color.parseColor("#00f4dd36");

        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder() //init lib
                .withActivity(this) //instance from activity
                .withEnableAutoFocus(true) //if you want auto focus
                .withBleepEnabled(true) //enable bleep
                .withBackfacingCamera() //set camera (use only one of this methods)
                .withTrackerColor(color) //  int color instead of hex
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...") //custom scan text
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() { //result listener
                    @Override
                    public void onResult(Barcode barcode) {
                        // The decoded barcode text is sent unchanged as the login code.
                        String barcodeScan = barcode.rawValue;
                        cekStatusLogin(barcodeScan);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    /**
     * Asks the server for this code's login status and handles each entry of the returned list in
     * turn. An empty list or a null body does nothing.
     */
    public void cekStatusLogin(final String Qrcode) {
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTi> call = service.GetStatusUserBintaraTi(Qrcode);
        call.enqueue(new Callback<LoginModelBintaraTi>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTi> call, Response<LoginModelBintaraTi> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraTi> loginModelList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraTi reqDetail : loginModelList) {

                        //UI Update
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                // The comparison ignores case, so "SUCCESS" and "success" both
                                // match. A status that is neither success nor fail does nothing.
                                if (status.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraTi.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraTi.this, HasilNilaiBintaraTi.class);
                                    intent.putExtra(HasilNilaiBintaraTi.SCAN_QR, Qrcode);
                                    // The session is saved before the server has accepted the
                                    // login change; ubahStatusLogin removes it with logout if that
                                    // change is rejected or the call fails.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    finish();
                                } else if (status.equalsIgnoreCase("fail")) {
                                    // A fail status sends the user back to the menu, with a Toast
                                    // saying the username is already in use.
                                    Intent intent = new Intent(ScanBintaraTi.this, MenuBintaraTiActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraTi.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraTi> call, Throwable t) {
                Toast.makeText(ScanBintaraTi.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new status for the code (login, from cekStatusLogin). A success entry only shows a
     * Toast. Any other entry, or a network failure, logs the session out, undoing createSession. A
     * null body leaves the session as it is.
     */
    public void ubahStatusLogin(String qrcode,String statusLogin) {
        final ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraTi> call = service.UpdateStatusLoginBintaraTi(qrcode,statusLogin);
        call.enqueue(new Callback<LoginModelBintaraTi>() {
            @Override
            public void onResponse(Call<LoginModelBintaraTi> call, Response<LoginModelBintaraTi> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraTi> loginModelList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraTi reqDetail : loginModelList) {

                        //UI Update
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                if (status.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraTi.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraTi.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraTi> call, Throwable t){
                Toast.makeText(ScanBintaraTi.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }
    /**
     * Does not call super. It opens the menu with FLAG_ACTIVITY_CLEAR_TOP, which removes
     * activities above an existing menu instance in the task, and then finishes this screen.
     */
    @Override
    public void onBackPressed() {
            Intent intent = new Intent(ScanBintaraTi.this,  MenuBintaraTiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here; every other code goes to the superclass.
        if (requestCode != 2){
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // treated the same as a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            startScan();
        }else{
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            };
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(android.R.string.ok, onClickListener)
                    .show();
        }
    }
}
