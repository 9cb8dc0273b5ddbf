/*
 * Scans a participant card's QR code as soon as the screen opens and checks that code's login
 * status with the server before showing the results screen. onCreate creates the session manager,
 * then startScan builds a scanner whose result listener passes the raw barcode text to
 * cekStatusLogin. A "success" status stores the code in the session, asks the server through
 * ubahStatusLogin to mark it "login", opens HasilNilaiBintaraOlahRaga and finishes this screen,
 * while "fail" opens the menu. ubahStatusLogin clears the session again when the server rejects
 * the update or cannot be reached. Back returns to the menu, and the camera permission result for
 * request code 2 either shows an error dialog or restarts the scan.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraolahraga;

import android.app.Activity;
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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.LoginModelBintaraOlahRaga;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraolahraga.LoginNilaiBintaraOlahRaga;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraOlahRaga;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraOlahRaga extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";

    /**
     * Created in onCreate before any scan result can arrive; cekStatusLogin stores the scanned
     * code in it, and ubahStatusLogin clears it on a rejected update or a network failure.
     */
    SessionManagerBintaraOlahRaga sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerBintaraOlahRaga(this.getApplicationContext());

        // Scanning starts as soon as the screen is created, so no user action is needed to begin.
        startScan();
    }

    /**
     * Builds a fresh scanner on every call, so it can be called again after camera permission is
     * granted; the result listener hands the decoded text to cekStatusLogin, which runs the
     * network check.
     */
    private void startScan() {
        final Activity activity = this;

        int color = Color.parseColor("#00f4dd36");

        /**
         * Build a new MaterialBarcodeScanner
         */
        final MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(activity)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(color)
                .withText("Scan Kode QR " + "Barcode" + " Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is sent unchanged as the key for both server calls and for the
                        // session.
                        String qrcode = barcode.rawValue;
                        cekStatusLogin(qrcode);

                    }
                })
                .build();
        materialBarcodeScanner.startScan();

    }

    /**
     * Asks the server for the login status of the scanned code. The call is asynchronous, and each
     * entry in the response list is handled on the UI thread, so a list with two entries would act
     * twice. A null body or an empty list produces no toast and no navigation. Qrcode is final
     * because the callbacks capture it.
     */
    public void cekStatusLogin(final String Qrcode) {
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraOlahRaga> loginModelCall = clientService.GetStatusUserBintaraOlahRaga(Qrcode);

        loginModelCall.enqueue(new Callback<LoginModelBintaraOlahRaga>() {
            @Override
            public void onResponse(Call<LoginModelBintaraOlahRaga> call, Response<LoginModelBintaraOlahRaga> response) {
                if (response.body() != null) {
                    List<LoginNilaiBintaraOlahRaga> loginModelList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraOlahRaga reqDetail : loginModelList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statuslogin = reqDetail.getStatusloginuser();
                                // The comparison ignores case, so "SUCCESS" also passes; a status
                                // that is neither success nor fail is ignored.
                                if (statuslogin.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraOlahRaga.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraOlahRaga.this, HasilNilaiBintaraOlahRaga.class);
                                    intent.putExtra(HasilNilaiBintaraOlahRaga.SCAN_QR,Qrcode);
                                    // The session is written before the update call answers; if
                                    // ubahStatusLogin then gets a non-success status or a network
                                    // failure, it logs the session out again.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    // Finishing takes the scanner off the back stack, so leaving
                                    // the results screen does not return to it.
                                    ScanBintaraOlahRaga.this.finish();
                                } else if (statuslogin.equalsIgnoreCase("fail")) {
                                    // On fail the menu opens but this activity is not finished, so
                                    // it stays below the menu.
                                    Intent intent = new Intent(ScanBintaraOlahRaga.this, MenuBintaraOlahRagaActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraOlahRaga.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginModelBintaraOlahRaga> call, Throwable t) {
                Toast.makeText(ScanBintaraOlahRaga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }


        });
    }

    /**
     * Sends the given status ("login" from cekStatusLogin) for the code. Success only shows a
     * toast; any other status, or a failed request, calls sessionManager.logout() so a rejected
     * login leaves no stored session. The reply can arrive after this activity has finished,
     * because cekStatusLogin finishes right after starting this call.
     */
    public void ubahStatusLogin(String qrCode, final String status) {
        ClientService clientService = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraOlahRaga> loginModelCall = clientService.UpdateStatusLoginBintaraOlahRaga(qrCode, status);
        loginModelCall.enqueue(new Callback<LoginModelBintaraOlahRaga>() {
            @Override
            public void onResponse(Call<LoginModelBintaraOlahRaga> call, Response<LoginModelBintaraOlahRaga> response) {
                if (response.body() != null) {
                    final List<LoginNilaiBintaraOlahRaga> loginModelList = response.body().getLoginlModelList();
                    for (final LoginNilaiBintaraOlahRaga reqDetail : loginModelList) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statuslogin = reqDetail.getStatusloginuser();
                                if (statuslogin.equalsIgnoreCase("success")) {
                                    Toast.makeText(ScanBintaraOlahRaga.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraOlahRaga.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginModelBintaraOlahRaga> call, Throwable t) {
                Toast.makeText(ScanBintaraOlahRaga.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }


    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses a menu instance already in the task and clears the activities
     * above it, and finish() removes this scanner in every case.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ScanBintaraOlahRaga.this, MenuBintaraOlahRagaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Only request code 2 is handled here; every other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                    // The OK button only dismisses the dialog; nothing in this branch restarts the
                    // scan.
                    DialogInterface.OnClickListener buttonListener =
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            };

                    new AlertDialog.Builder(this)
                            .setTitle("Error")
                            .setMessage(R.string.no_camera_permission)
                            .setPositiveButton(android.R.string.ok, buttonListener)
                            .show();
                } else {
                    // Permission granted: a new scanner is built and started.
                    startScan();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
