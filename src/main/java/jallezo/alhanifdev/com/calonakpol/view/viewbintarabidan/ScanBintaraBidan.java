/*
 * Scans a participant card's QR code with the back camera and uses its raw text as the key for a
 * login check against the server. The scan result flows into cekStatusLogin. Its reply decides
 * whether to open the results screen or go back to the menu. On success it also stores the code in
 * the session and, through ubahStatusLogin, asks the server to mark the code as logged in. The
 * session manager is created in onCreate before scanning starts, because both request callbacks
 * use it, and a granted camera permission under request code 2 restarts the scan.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarabidan;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.LoginModelBintaraBidan;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarabidan.LoginNilaiBintaraBidan;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraBidan;

import retrofit2.Call;
import retrofit2.Response;

public class ScanBintaraBidan extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";
    /**
     * Created in onCreate; the callbacks in cekStatusLogin and ubahStatusLogin read it, so it must
     * be set before startScan can deliver any result.
     */
    SessionManagerBintaraBidan sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerBintaraBidan(getApplicationContext());

        startScan();
    }

    /**
     * Builds and starts a new scanner each time it is called; the result listener passes the
     * decoded barcode's raw text straight to cekStatusLogin, so every successful scan sends one
     * status request.
     */
    private void startScan(){
        int color = Color.parseColor("#00f4dd36"); //Tracker color
        new MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        String rawValue = barcode.rawValue;
                        cekStatusLogin(rawValue);
                    }
                })
                .build().startScan();
    }

    /**
     * Asks the server for the login status of the scanned code and acts on each entry of the
     * returned list on the UI thread. A null body or an empty list leaves the screen unchanged,
     * and so does a status other than success or fail, both compared ignoring case. Qrcode is
     * final so the inner classes can capture it.
     */
    public void cekStatusLogin(final String Qrcode) {
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraBidan> modelCall = service.GetStatusUserBintaraBidan(Qrcode);
        modelCall.enqueue(new retrofit2.Callback<LoginModelBintaraBidan>() {
            @Override
            public void onResponse(Call<LoginModelBintaraBidan> call, Response<LoginModelBintaraBidan> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraBidan> userList = response.body().getLoginlModelList();
                    // Each entry is handled in turn, so a list holding two success entries would
                    // run the login steps twice.
                    for (final LoginNilaiBintaraBidan reqDetail : userList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusUser = reqDetail.getStatusloginuser();
                                // The session is created and the login update is sent before the
                                // results screen starts and this one finishes, so the update's
                                // reply may arrive after this screen is gone.
                                if (statusUser.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraBidan.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraBidan.this, HasilNilaiBintaraBidan.class);
                                    intent.putExtra(HasilNilaiBintaraBidan.SCAN_QR, Qrcode);
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode,"login");
                                    startActivity(intent);
                                    finish();
                                } else if (statusUser.equalsIgnoreCase("fail")) {
                                    Intent intent = new Intent(ScanBintaraBidan.this, MenuBintaraBidanActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraBidan.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                }

            }

            @Override
            public void onFailure(Call<LoginModelBintaraBidan> call, Throwable t) {
                Toast.makeText(ScanBintaraBidan.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new status for the code. A success reply only shows a toast. Any other status, or
     * a network failure, calls sessionManager.logout(), which follows the createSession call made
     * just before in cekStatusLogin.
     */
    public void ubahStatusLogin(String qrCode, String status) {
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraBidan> modelCall = service.UpdateStatusLoginBintaraBidan(qrCode, status);
        modelCall.enqueue(new retrofit2.Callback<LoginModelBintaraBidan>() {
            @Override
            public void onResponse(Call<LoginModelBintaraBidan> call, Response<LoginModelBintaraBidan> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraBidan> userList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraBidan reqDetail : userList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusUser = reqDetail.getStatusloginuser();
                                if (statusUser.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraBidan.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraBidan.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                }

            }

            @Override
            public void onFailure(Call<LoginModelBintaraBidan> call, Throwable t) {
                Toast.makeText(ScanBintaraBidan.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always leads to the menu; FLAG_ACTIVITY_CLEAR_TOP brings an existing menu instance
        // in the task forward and removes the activities above it, and finish removes this screen
        // as well.
        Intent intent = new Intent(ScanBintaraBidan.this, MenuBintaraBidanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here; any other code goes to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults, which a cancelled request yields, counts as denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            // The dialog's OK button only closes it; the scan is not retried, so the user has to
            // open this screen again.
            DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            };
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(R.string.no_camera_permission)
                    .setPositiveButton(android.R.string.ok, buttonListener)
                    .show();
        }
    }

}
