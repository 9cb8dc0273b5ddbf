/*
 * Logs a participant in by scanning the QR code on their card and checking it with the server.
 * onCreate creates the session manager and starts the camera scanner at once. The scanned raw
 * value goes to cekStatusLogin, which asks the server for the login status of that code. On
 * success it stores the code in the session, opens the results screen with the code attached, and
 * calls ubahStatusLogin to mark the code as logged in. That second call logs the session out again
 * if the server does not confirm the update or cannot be reached. Back returns to the menu, and a
 * granted camera permission starts the scan again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenerbangan;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.LoginModelBintaraPenerbangan;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenerbangan.LoginNilaiBintaraPenerbangan;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPenerbangan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraPenerbangan extends AppCompatActivity {

    SessionManagerBintaraPenerbangan sessionManager;
    public static final String BARCODE_KEY = "BARCODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager          = new SessionManagerBintaraPenerbangan(getApplicationContext());
        startScan();
    }

    private void startScan() {
        // Parsed from an 8-digit hex string, so the value carries an alpha channel as well as RGB;
        // it colours the tracker drawn over a detected code.
        int color = Color.parseColor("#00f4dd36");
        MaterialBarcodeScannerBuilder mbsb = new MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the text encoded in the QR code as read; it is passed on
                        // unchanged as the login key.
                        String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);
                    }
                });
        // build() creates the scanner from the options above and startScan() opens it; the result
        // listener runs when a code is read.
        mbsb.build().startScan();


    }

    public void cekStatusLogin(final String Qrcode){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        // The call is enqueued below, so the response is handled asynchronously and this method
        // returns at once.
        Call<LoginModelBintaraPenerbangan> call = service.GetStatusUserBintaraPenerbangan(Qrcode);

        call.enqueue(new Callback<LoginModelBintaraPenerbangan>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPenerbangan> call, Response<LoginModelBintaraPenerbangan> response) {
                // A null body, for example from an error status, ends here with no message to the
                // user; onFailure covers only network or conversion failures.
                if (response.body() !=null) {
                    // Each entry in the returned list is handled on its own, so a list with
                    // several entries can run the branches below more than once, and an empty list
                    // does nothing.
                    for (final LoginNilaiBintaraPenerbangan reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();
                                // Matching ignores case, so SUCCESS and Success both count; a
                                // status other than success or fail does nothing.
                                if (loginStatus.equalsIgnoreCase("success")) {
                                        
                                        Toast.makeText(ScanBintaraPenerbangan.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(ScanBintaraPenerbangan.this, HasilNilaiBintaraPenerbangan.class);
                                        intent.putExtra(HasilNilaiBintaraPenerbangan.SCAN_QR, Qrcode);
                                        // The session is stored before the server update is sent;
                                        // ubahStatusLogin clears it again if the update is not
                                        // confirmed.
                                        sessionManager.createSession(Qrcode);
                                        ubahStatusLogin(Qrcode, "login");
                                        startActivity(intent);
                                        // Finishing takes the scanner off the back stack, so Back
                                        // from the results screen does not return to it.
                                        finish();
                                }
                                else if (loginStatus.equalsIgnoreCase("fail")){
                                    // On fail the menu is opened on top, and this activity is not
                                    // finished.
                                    Intent intent = new Intent(ScanBintaraPenerbangan.this, MenuBintaraPenerbanganActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraPenerbangan.this, "USERNAME TELAH DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPenerbangan> call, Throwable t) {
                Toast.makeText(ScanBintaraPenerbangan.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void ubahStatusLogin(String qrcode, String statuslogin){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPenerbangan> call = service.UpdateStatusLoginBintaraPenerbangan(qrcode, statuslogin);

        call.enqueue(new Callback<LoginModelBintaraPenerbangan>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPenerbangan> call, Response<LoginModelBintaraPenerbangan> response) {
                if (response.body() !=null) {
                    for (final LoginNilaiBintaraPenerbangan reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();
                                // Any status other than success, fail included, undoes the session
                                // created in cekStatusLogin.
                                if (loginStatus.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraPenerbangan.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraPenerbangan.this, "USERNAME SEDANG DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPenerbangan> call, Throwable t) {
                Toast.makeText(ScanBintaraPenerbangan.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                // A network failure also clears the session, just as an unconfirmed status does.
                sessionManager.logout();
            }
        });
    }


    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MenuBintaraPenerbanganActivity.class);
        // With CLEAR_TOP, if the menu activity is already in this task, the activities above it
        // are closed before it is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Request code 2 is treated as the camera permission result; any other code goes to the
        // default handling.
        switch (requestCode) {
            // camera permission request
            case 2:
            {
                DialogInterface.OnClickListener cancelButtonHandler = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                };
                // An empty grantResults array, which Android delivers when the request is
                // cancelled, counts as denied; a grant calls startScan again to open the scanner.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {

                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage(R.string.no_camera_permission)
                            .setPositiveButton(android.R.string.ok, cancelButtonHandler)
                            .show();

                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
