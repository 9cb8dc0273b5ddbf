/*
 * Runs the QR login for the Bintara Pelayaran track. onCreate starts the camera scanner at once,
 * and the scanned raw value is sent to the server to check whether that registration may log in.
 * On a success status the code is stored in the session, the server is told the status is now
 * login, and the score screen opens with the code as an extra. On fail the menu opens instead.
 * Both server calls share the session manager, and ubahStatusLogin clears the session again when
 * the server rejects the status change or cannot be reached.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapelayaran;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.LoginModelBintaraPelayaran;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapelayaran.LoginNilaiBintaraPelayaran;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPelayaran;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraPelayaran extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";
    /**
     * Created in onCreate from the application context; createSession and logout below both rely
     * on it being set first.
     */
    SessionManagerBintaraPelayaran sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Session class instance
        sessionManager = new SessionManagerBintaraPelayaran(getApplicationContext());

        // Scanning starts at once, with no user action.
        startScan();
    }
    private void startScan() {

        int color = Color.parseColor("#00f4dd36");

        /**
         * Build a new MaterialBarcodeScanner
         */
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
                        // rawValue is the decoded text of the code. It is used unchanged as the
                        // key for both server calls.
                        String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);


                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    public void cekStatusLogin(String Qrcode) {
        // A new Retrofit service is built for each call. The request is queued, and the result
        // arrives in the callbacks below.
        ClientService clientService = ServiceGenerator.createService(ClientService.class);

        Call<LoginModelBintaraPelayaran> call = clientService.GetStatusUserBintaraPelayaran(Qrcode);
        call.enqueue(new Callback<LoginModelBintaraPelayaran>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPelayaran> call, Response<LoginModelBintaraPelayaran> response) {
                LoginModelBintaraPelayaran loginModelBintaraPelayaran = response.body();
                if (response.body() != null) {
                    // Every entry in the returned list is handled, so each success entry repeats
                    // the session, status update and navigation.
                    for (final LoginNilaiBintaraPelayaran reqDetail : loginModelBintaraPelayaran.getLoginlModelList()) {

                        // UI work, such as toasts and starting activities, is posted to the main
                        // thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();
                                // Status text is compared without regard to case, so "success" and
                                // "SUCCESS" both log in. Any value other than success or fail does
                                // nothing.
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraPelayaran.this,"ANDA TELAH LOGIN",Toast.LENGTH_SHORT).show();

                                    Intent intent = new Intent(ScanBintaraPelayaran.this, HasilNilaiBintaraPelayaran.class);
                                    intent.putExtra(HasilNilaiBintaraPelayaran.SCAN_QR, Qrcode);
                                    // The session is created before the status update, so
                                    // ubahStatusLogin can clear it if the server refuses the
                                    // change.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode,"login");
                                    startActivity(intent);
                                    // finish removes the scanner, so going back from the score
                                    // screen does not return to it.
                                    finish();
                                } else if (statusloginuser.equalsIgnoreCase("fail")){
                                    // On fail the menu opens on top, but this activity is not
                                    // finished.
                                    Intent intent = new Intent(ScanBintaraPelayaran.this, MenuBintaraPelayaranActivity.class);
                                    startActivity(intent);

                                    Toast.makeText(ScanBintaraPelayaran.this,"USERNAME TELAH DIGUNAKAN",Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPelayaran> call, Throwable t) {
                // There is no retry; the user stays on this screen.
                Toast.makeText(ScanBintaraPelayaran.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();

            }
        });



    }

    /**
     * Reports the new login status for the code. Only the failure paths here undo the session
     * created in cekStatusLogin.
     */
    public void ubahStatusLogin(String qrCode, final String status) {
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPelayaran> call = clientService.UpdateStatusLoginBintaraPelayaran(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraPelayaran>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPelayaran> call, Response<LoginModelBintaraPelayaran> response) {
                LoginModelBintaraPelayaran loginModelBintaraPelayaran = response.body();
                if (response.body() != null) {

                    for (final LoginNilaiBintaraPelayaran reqDetail : loginModelBintaraPelayaran.getLoginlModelList()) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                // A reply other than success, like a network failure below, logs
                                // the session out, so a session the server did not confirm is
                                // dropped.
                                if (reqDetail.getStatusloginuser().equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraPelayaran.this,"STATUS BERHASIL",Toast.LENGTH_SHORT).show();

                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraPelayaran.this,"USERNAME SEDANG DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPelayaran> call, Throwable t) {
                Toast.makeText(ScanBintaraPelayaran.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();
                sessionManager.logout();

            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back always returns to the menu. CLEAR_TOP removes activities above an existing menu
        // instance instead of stacking another one.
        Intent intent = new Intent(this, MenuBintaraPelayaranActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here; other codes go to the default handling.
        switch (requestCode) {
            case 2:
                // A granted first result restarts the scanner. An empty or denied result shows an
                // error dialog whose OK only closes it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                } else {
                    DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    };

                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage(R.string.no_camera_permission)
                            .setPositiveButton(android.R.string.ok, buttonListener)
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
