/*
 * Reads a participant's QR code with the back camera and uses its raw text as a registration
 * number to ask the server whether that participant may log in. The scan result goes from
 * startScan into cekStatusLogin. On a "success" status, cekStatusLogin stores the code in the
 * SessionManager, calls ubahStatusLogin to mark the participant as logged in, and opens the
 * results screen with the code as an extra. A "fail" status sends the user to the menu instead.
 * Both requests use Retrofit's enqueue, so their replies arrive asynchronously, and the UI work in
 * them is posted through runOnUiThread.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewakpol;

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
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.LoginNilai;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanAkpol extends AppCompatActivity {



    public static final String BARCODE_KEY = "BARCODE";
    /**
     * Created in onCreate; written when the server accepts the login, and cleared again by
     * ubahStatusLogin when the status update is refused or cannot reach the server.
     */
    SessionManager sessionManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManager(getApplicationContext());

        // Scanning begins as soon as the screen is created, with no button press needed.
        startScan();

    }


    /**
     * Builds a scanner with autofocus, a beep on success and the back camera. Every decoded
     * barcode is handed to cekStatusLogin.
     */
    private void startScan() {

        int color = Color.parseColor("#00f4dd36");

        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {

                        // rawValue is the barcode's text exactly as read, used unchanged as the
                        // registration number.
                        String QR = barcode.rawValue;

                        cekStatusLogin(QR);

                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }


    public void cekStatusLogin(final String Qrcode) {
        ClientService service = ServiceGenerator.createService(ClientService.class);

        Call<LoginModel> loginCall = service.GetStatusUser(Qrcode);

        loginCall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                if (response.body() != null) {
                    // Each entry in the returned list is handled on its own; an empty list leaves
                    // the screen unchanged and shows no message.
                    for (final LoginNilai reqDetail : (response.body().getLoginlModelList())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String status = reqDetail.getStatusloginuser();

                                // The match ignores case, so "SUCCESS" is accepted too; a status
                                // that is neither success nor fail gets no reaction at all.
                                if (status.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanAkpol.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanAkpol.this, HasilNilaiAkpol.class);
                                    intent.putExtra(HasilNilaiAkpol.SCAN_QR, Qrcode);
                                    // The session is written before the status update is sent, so
                                    // the logout calls in ubahStatusLogin's failure paths always
                                    // have a session to clear.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    // Finishing removes the scanner from the back stack, so
                                    // pressing back on the results screen does not reopen the
                                    // camera.
                                    finish();


                                } else if (status.equalsIgnoreCase("fail")) {
                                    // This screen is not finished here, so it stays in the back
                                    // stack under the menu.
                                    Intent intent = new Intent(ScanAkpol.this, MenuAkpolActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanAkpol.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ScanAkpol.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new status for noReg. Any reply status other than success, or a network failure,
     * clears the session that cekStatusLogin created.
     */
    public void ubahStatusLogin(final String noReg, final String status) {
        ClientService service = ServiceGenerator.createService(ClientService.class);

        Call<LoginModel> updateCall = service.UpdateStatusLogin(noReg, status);

        updateCall.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                if (response.body() != null) {
                    for (final LoginNilai reqDetail : (response.body().getLoginlModelList())) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String status = reqDetail.getStatusloginuser();

                                if (status.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanAkpol.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();

                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanAkpol.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }

                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                Toast.makeText(ScanAkpol.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // With FLAG_ACTIVITY_CLEAR_TOP, a menu that is already in the task is brought forward and
        // the screens above it are removed, instead of a second copy being stacked.
        Intent intent = new Intent(ScanAkpol.this, MenuAkpolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 2 is the camera permission request code used by the scanner
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults array comes back when the permission request was interrupted; it
        // takes the denial path below.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
            return;
        }

        // The dialog's only button dismisses it without restarting the scan.
        DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error")
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(android.R.string.ok, dialogListener)
                .show();
    }
}
