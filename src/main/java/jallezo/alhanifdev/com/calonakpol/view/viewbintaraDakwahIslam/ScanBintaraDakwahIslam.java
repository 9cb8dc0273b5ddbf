/*
 * Scans a participant card's QR code and uses its raw text as the login key against the server. A
 * scan result goes to cekStatusLogin, which asks the server for that key's login status. On
 * "success" it stores the key in the session, calls ubahStatusLogin to mark it logged in, and
 * opens the results screen. On "fail" it opens the menu. ubahStatusLogin logs the session out
 * again when the server answers anything but success or the request fails. Back returns to the
 * menu, and a granted camera permission for request code 2 restarts the scan.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraDakwahIslam;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.LoginModelBintaraDakwahIslam;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaradakwahislam.LoginNilaiBintaraDakwahIslam;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraDakwahIslam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraDakwahIslam extends AppCompatActivity{

    public static final String BARCODE_KEY = "BARCODE";
    SessionManagerBintaraDakwahIslam sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // One session manager per activity; both network callbacks below write to it, one creating
        // the session and the other able to log it out.
        sessionManager = new SessionManagerBintaraDakwahIslam(getApplicationContext());
        startScan();
    }

    /**
     * Start the barcode scanner.
     */
    private void startScan() {
        // The leading 00 is the alpha byte of an AARRGGBB color, so the tracker outline is drawn
        // fully transparent.
        int color = Color.parseColor("#00f4dd36");
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanBintaraDakwahIslam.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // The decoded text is passed on unchanged as the user's key.
                        String ScanQR = barcode.rawValue;
                        cekStatusLogin(ScanQR);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();

    }

    public void cekStatusLogin(final String Qrcode) {
        Call<LoginModelBintaraDakwahIslam> cekStatusUser;
        // enqueue sends the request asynchronously, so this method returns before any result is
        // known; all follow-up happens in the callbacks.
        cekStatusUser = ServiceGenerator.createService(ClientService.class).
                GetStatusUserBintaraDakwahIslam(Qrcode);
        cekStatusUser.enqueue(new Callback<LoginModelBintaraDakwahIslam>() {
            @Override
            public void onResponse(Call<LoginModelBintaraDakwahIslam> call, Response<LoginModelBintaraDakwahIslam> response) {
                // A null body, which Retrofit gives for a non-2xx HTTP status, leads to no message
                // and no navigation.
                if (response.body() != null) {
                    final List<LoginNilaiBintaraDakwahIslam> reqDetailList = response.body().getLoginlModelList();
                    // Each entry in the response list is handled on its own, and an empty list
                    // produces no action.
                    for (final LoginNilaiBintaraDakwahIslam reqDetail : reqDetailList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String message = reqDetail.getStatusloginuser();

                                // The status is compared ignoring case, so "SUCCESS" also matches;
                                // a status other than success or fail does nothing.
                                if (message.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintaraDakwahIslam.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraDakwahIslam.this, HasilNilaiBintaraDakwahIslam.class);
                                    intent.putExtra(HasilNilaiBintaraDakwahIslam.SCAN_QR, Qrcode);
                                    // The session is created before the status update is sent,
                                    // because ubahStatusLogin may call logout and clear this same
                                    // session if the update is refused or fails.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);

                                    // Finishing removes the scanner from the back stack, so Back
                                    // on the results screen does not reopen the camera.
                                    finish();
                                }else if(message.equalsIgnoreCase("fail")) {
                                    // Unlike the success path, this branch does not finish, so the
                                    // scanner stays under the menu on the back stack.
                                    Intent intent = new Intent(ScanBintaraDakwahIslam.this, MenuBintaraDakwahIslamActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraDakwahIslam.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }});
                    }

                }}

            @Override
            public void onFailure(Call<LoginModelBintaraDakwahIslam> call, Throwable t) {
                Toast.makeText(ScanBintaraDakwahIslam.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void ubahStatusLogin(final String qrcode, final String status) {
        Call<LoginModelBintaraDakwahIslam> ubahStatus;
        ubahStatus = ServiceGenerator.createService(ClientService.class).
                UpdateStatusLoginBintaraDakwahIslam(qrcode,status);
        ubahStatus.enqueue(new Callback<LoginModelBintaraDakwahIslam>() {
            @Override
            public void onResponse(Call<LoginModelBintaraDakwahIslam> call, Response<LoginModelBintaraDakwahIslam> response) {
                if (response.body() != null) {
                    final List<LoginNilaiBintaraDakwahIslam> responseList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraDakwahIslam reqDetail : responseList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "success" only confirms the update. Any other status undoes the
                                // session created in cekStatusLogin.
                                if (reqDetail.getStatusloginuser().equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraDakwahIslam.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraDakwahIslam.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraDakwahIslam> call, Throwable t) {
                Toast.makeText(ScanBintaraDakwahIslam.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                // A network failure also logs out, so a login is kept only when the server
                // confirms the status change.
                sessionManager.logout();

            }
        });
    }

    @Override
    public void onBackPressed() {
        // With CLEAR_TOP and the standard launch mode, an existing menu in the task has everything
        // above it removed and is itself recreated. Without an existing menu, a new one is
        // started.
        Intent intent = new Intent(this, MenuBintaraDakwahIslamActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2 is the camera permission request code
        if (requestCode != 2) {
            // Other request codes are not handled here and go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty grantResults means the request was cancelled, so it falls through to the error
        // dialog just like a denial.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
            return;
        }

        // The OK button only closes the dialog and does not ask for the permission again, so the
        // user stays on this screen until pressing Back.
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }
}
