/*
 * Logs a user in by scanning a QR code. onCreate opens the back camera scanner straight away, and
 * the scanned raw value goes to cekStatusLogin, which asks the server for that code's login status
 * through Retrofit. On "success" it stores the code in SessionManagerBintaraMusik, calls
 * ubahStatusLogin to mark the code as logged in on the server, and opens HasilNilaiBintaraMusik.
 * On "fail" it returns to the menu. ubahStatusLogin logs the local session out again if the server
 * rejects the update or cannot be reached. Back always returns to MenuBintaraMusikActivity.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaramusik;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;

import jallezo.alhanifdev.com.calonakpol.R;
import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.LoginModelBintaraMusik;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaramusik.LoginNilaiBintaraMusik;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraMusik;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraMusik extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";

    SessionManagerBintaraMusik sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        sessionManager = new SessionManagerBintaraMusik(getApplicationContext());
        // The scan starts as soon as the screen is created. There is no separate start button.
        startScan();
    }

    private void startScan() {
        // In "#AARRGGBB" form the leading alpha byte here is 00, so the tracker outline is drawn
        // fully transparent.
        @ColorInt int Warna = Color.parseColor("#00f4dd36");

        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanBintaraMusik.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(Warna)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        String rawValue = barcode.rawValue;
                        // The barcode's raw text is used unchanged as the login key, both for the
                        // status query and for the session.
                        cekStatusLogin(rawValue);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    public void cekStatusLogin(String Qrcode)
    {
        ClientService cs = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraMusik> lm = cs.GetStatusUserBintaraMusik(Qrcode);
        lm.enqueue (new Callback<LoginModelBintaraMusik>() {
            @Override
            public void onResponse(Call<LoginModelBintaraMusik> call, Response<LoginModelBintaraMusik> response) {

                // A null body, for example from a non-2xx response, is ignored silently: no toast,
                // no navigation, and the scanner screen stays open.
                if (response.body() != null) {

                    // Every entry in the returned list is handled. If the server sends more than
                    // one "success" entry, the session, the status update and the navigation all
                    // run once per entry.
                    for (final LoginNilaiBintaraMusik reqDetail : response.body().getLoginlModelList()) {

                        // runOnUiThread keeps the toasts and activity starts on the main thread,
                        // whatever thread the callback arrives on.
                        ScanBintaraMusik.this.runOnUiThread(new Runnable() {
                            public void run() {
                            String statusloginuser = reqDetail.getStatusloginuser();
                            //jika status sukses login
                            if (statusloginuser.equalsIgnoreCase("success"))
                            {
                                Toast.makeText(ScanBintaraMusik.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ScanBintaraMusik.this, HasilNilaiBintaraMusik.class);
                                intent.putExtra(HasilNilaiBintaraMusik.SCAN_QR, Qrcode);
                                // The session is created before the server status update finishes.
                                // If that update fails, ubahStatusLogin calls logout to undo it.
                                sessionManager.createSession(Qrcode);
                                ubahStatusLogin(Qrcode, "login"); //melakukan ubah status di db
                                startActivity(intent);
                                // Finishing removes the scanner from the back stack, so Back on
                                // the results screen does not return here.
                                finish();
                            }
                            else if(statusloginuser.equalsIgnoreCase("fail"))
                            {
                                Intent intent = new Intent(ScanBintaraMusik.this, MenuBintaraMusikActivity.class);
                                // This screen is not finished here. The scanner activity stays
                                // underneath the menu.
                                startActivity(intent);
                                Toast.makeText(ScanBintaraMusik.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                            }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraMusik> call, Throwable t) {
                Toast.makeText(ScanBintaraMusik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new status for the code to the server. Only "login" is passed in from this class.
     */
    public void ubahStatusLogin(String qrcode, String status) {

        ClientService cs = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraMusik> lm = cs.UpdateStatusLoginBintaraMusik(qrcode, status);
        lm.enqueue (new Callback<LoginModelBintaraMusik>() {
            @Override
            public void onResponse(Call<LoginModelBintaraMusik> call, Response<LoginModelBintaraMusik> response) {

                if (response.body() != null) {

                    for (final LoginNilaiBintaraMusik reqDetail : response.body().getLoginlModelList()) {

                        ScanBintaraMusik.this.runOnUiThread(new Runnable() {
                            public void run() {
                                //jika status berhasil diubah
                                if (reqDetail.getStatusloginuser().equalsIgnoreCase("success"))
                                {
                                    Toast.makeText(ScanBintaraMusik.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }
                                else
                                {
                                    // A non-success reply clears the local session that
                                    // cekStatusLogin created, so the app does not treat the code
                                    // as logged in.
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraMusik.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraMusik> call, Throwable t) {
                Toast.makeText(ScanBintaraMusik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                // A network failure is handled like a rejection: the local session is cleared.
                sessionManager.logout();
            }
        });
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ScanBintaraMusik.this, MenuBintaraMusikActivity.class);
        // With CLEAR_TOP, if a menu instance is already in the task, every activity above it is
        // removed and it comes back to the front instead of another copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case 2: {
                // An empty grantResults array, which happens when the request is interrupted,
                // counts as denied. Only the first result is checked.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    // Scanning restarts once permission is granted.
                    startScan();
                } else {
                    DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // OK only closes the dialog. The scan is not retried, so the user has
                            // to leave and return to try again.
                            dialog.cancel();
                        }
                    };

                    AlertDialog alert = new AlertDialog.Builder(this).setTitle("Error").setMessage(R.string.no_camera_permission)
                            .setPositiveButton(android.R.string.ok, buttonListener).show();

                }
                break;
            }
            default:
                // Other request codes are passed to the superclass so that fragments or libraries
                // that made the request still get their result.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
