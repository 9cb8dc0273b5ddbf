package jallezo.alhanifdev.com.calonakpol.view.viewsipss;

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
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.LoginModelSipss;
import jallezo.alhanifdev.com.calonakpol.model.modelsipss.LoginNilaiSipss;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerSipss;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Scans a participant card QR code and asks the server for that code's login status. On success it
 * stores a session and opens the results screen.
 */
public class ScanSipss extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";

    SessionManagerSipss sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerSipss(getApplicationContext());
        startScan();

    }

    private void startScan() {
        // The alpha byte is 00 in the ARGB string, so the tracker color is fully transparent.
        int color = Color.parseColor("#00f4dd36");
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanSipss.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {

                        // The raw decoded text serves as the user key for the status check, the
                        // session and the status update.
                        final String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);
                    }
                }).build();
        materialBarcodeScanner.startScan();
    }

    //Cek status login peserta terlebih dahulu
    public void cekStatusLogin(final String Qrcode) {

        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelSipss> call = service.GetStatusUserSipss(Qrcode);

        call.enqueue(new Callback<LoginModelSipss>() {
            @Override
            public void onResponse(Call<LoginModelSipss> call, Response<LoginModelSipss> response) {
                // Retrofit returns a null body for unsuccessful responses, so those end silently
                // with no message and no navigation.
                if (response.body() != null) {

                    // Each entry in the list is handled in turn. An empty list does nothing.
                    for (final LoginNilaiSipss reqDetail : response.body().getLoginlModelList()) {

                        // Retrofit on Android already delivers callbacks on the main thread, so
                        // runOnUiThread runs this straight away.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusloginuser = reqDetail.getStatusloginuser();
                                // Only "success" and "fail" are acted on, in any letter case. Any
                                // other value leaves the user on this screen.
                                if (statusloginuser.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanSipss.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanSipss.this, HasilNilaiSipss.class);
                                    intent.putExtra(HasilNilaiSipss.SCAN_QR, Qrcode);
                                    // The session is saved and the server is told this code is
                                    // logged in before the results screen opens. That update
                                    // completes asynchronously.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    finish();
                                } else if (statusloginuser.equalsIgnoreCase("fail")) {
                                    Intent intent = new Intent(ScanSipss.this, MenuSipssActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanSipss.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginModelSipss> call, Throwable t) {
                Toast.makeText(ScanSipss.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new login status for the code. Any reply other than "success" sends the user to
     * the dashboard.
     */
    public void ubahStatusLogin(final String Qrcode, String status) {

        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelSipss> call = service.UpdateStatusLoginSipss(Qrcode, status);
        call.enqueue(new Callback<LoginModelSipss>() {
            @Override
            public void onResponse(Call<LoginModelSipss> call, Response<LoginModelSipss> response) {
                if (response.body() != null) {
                    for (final LoginNilaiSipss reqDetail : response.body().getLoginlModelList()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (reqDetail.getStatusloginuser().equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanSipss.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();


                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanSipss.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelSipss> call, Throwable t) {
                Toast.makeText(ScanSipss.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ScanSipss.this, MenuSipssActivity.class);
        // CLEAR_TOP removes the activities above an existing dashboard in the task and brings that
        // dashboard forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // camera permission request code used by the barcode scanner
            case 2: {
                // An empty result array means the request was interrupted, so it is treated like a
                // denial. A grant restarts scanning.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScan();
                    return;
                }
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                };

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Error");
                builder.setMessage(R.string.no_camera_permission);
                builder.setPositiveButton(android.R.string.ok, listener);
                builder.show();
                return;
            }
        }
        // Request codes other than 2 get the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
