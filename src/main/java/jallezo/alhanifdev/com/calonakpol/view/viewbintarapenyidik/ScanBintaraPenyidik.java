/*
 * Lets a candidate sign in by scanning the QR code on their participant card with the back camera,
 * then asks the server whether that code may log in. The scanned raw value flows from startScan's
 * result listener into cekStatusLogin, and the server's answer decides between opening the score
 * screen and returning to the menu. On a successful check the code is stored in the session, and a
 * second request, ubahStatusLogin, marks it as logged in. If that update is rejected or the
 * network fails, the session is cleared again.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.LoginModelBintaraPenyidik;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapenyidik.LoginNilaiBintaraPenyidik;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPenyidik;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraPenyidik extends AppCompatActivity {

    public static final String BARCODE_KEY = "BARCODE";

    /**
     * Created in onCreate before the scan starts, so it is set by the time any server reply
     * creates or clears the session.
     */
    SessionManagerBintaraPenyidik sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        sessionManager = new SessionManagerBintaraPenyidik(getApplicationContext());



        // Scanning starts straight away, with no user action, each time the activity is created.
        startScan();
    }



    //    ==============================================FUNGSI MEMBACA/SCAN BARCODE--------------------
    private void startScan() {
        // Color.parseColor reads the string as an #AARRGGBB value, so the first two hex digits set
        // the tracker's alpha.
        int color = Color.parseColor("#00f4dd36");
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
                        // rawValue is passed on unchanged and becomes the key for the session and
                        // for every later request.
                        String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);

                    }
                })
                .build()
                .startScan();
    }

    // -------------------------FUNGSI CEK STATUS LOGINUSER
    public void cekStatusLogin(String Qrcode) {

        // A fresh service proxy is built for each check. The call runs asynchronously, so nothing
        // after enqueue may rely on its result.
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPenyidik> call = service.GetStatusUserBintaraPenyidik(Qrcode);
        call.enqueue(new Callback<LoginModelBintaraPenyidik>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPenyidik> call, Response<LoginModelBintaraPenyidik> response) {
                // A null body, which Retrofit gives for a non-2xx status, ends the flow with no
                // message and leaves the user on this screen.
                if (response.body() != null) {

                    // Every entry in the returned list is handled, so a reply with two entries
                    // runs the branch below twice; an empty list does nothing.
                    for (final LoginNilaiBintaraPenyidik reqDetail : response.body().getLoginlModelList()) {

                        // The toasts and activity starts below are posted to the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String statusloginuser = reqDetail.getStatusloginuser();

                                // Only success and fail, ignoring case, are acted on. Any other
                                // status leaves the screen as it is.
                                if (statusloginuser.equalsIgnoreCase("success")) {


                                    Toast.makeText(ScanBintaraPenyidik.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();

                                    Intent i = new Intent(ScanBintaraPenyidik.this, HasilNilaiBintaraPenyidik.class);
                                    // The scanned code travels to the score screen under that
                                    // screen's SCAN_QR key.
                                    i.putExtra(HasilNilaiBintaraPenyidik.SCAN_QR, Qrcode);

                                    // The session is stored before the status update is sent, so
                                    // the update's failure paths can clear it with logout.
                                    sessionManager.createSession(Qrcode);

                                    // The login status update is only enqueued here. The score
                                    // screen opens right away without waiting for its answer.
                                    ubahStatusLogin(Qrcode, "login");


                                    startActivity(i);
                                    // Finishing removes the scanner from the back stack, so Back
                                    // from the score screen does not reopen the camera.
                                    finish();

                                } else if (statusloginuser.equalsIgnoreCase("fail")) {

                                    // On fail the menu is opened, but this activity is not
                                    // finished and stays beneath it.
                                    Intent intent = new Intent(ScanBintaraPenyidik.this, MenuBintaraPenyidikActivity.class);

                                    startActivity(intent);

                                    Toast.makeText(ScanBintaraPenyidik.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPenyidik> call, Throwable t) {
                Toast.makeText(ScanBintaraPenyidik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    // ------------------FUNGSI UNTUK UPDATE STATUS LOGIN

    public void ubahStatusLogin(String qrCode, String status) {

        // Sends the new status for the code; cekStatusLogin calls it with login. The reply is read
        // the same way as in the status check, one list entry at a time.
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPenyidik> call = service.UpdateStatusLoginBintaraPenyidik(qrCode, status);
        call.enqueue(new Callback<LoginModelBintaraPenyidik>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPenyidik> call, Response<LoginModelBintaraPenyidik> response) {

                if (response.body() != null) {

                    for (final LoginNilaiBintaraPenyidik reqDetail : response.body().getLoginlModelList()) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Any status other than success, whether fail or an unknown value,
                                // clears the stored session, so the code no longer counts as
                                // signed in.
                                if (reqDetail.getStatusloginuser().equalsIgnoreCase("success")) {

                                    Toast.makeText(ScanBintaraPenyidik.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                } else {

                                    sessionManager.logout();

                                    Toast.makeText(ScanBintaraPenyidik.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPenyidik> call, Throwable t) {
                Toast.makeText(ScanBintaraPenyidik.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                // A network failure also clears the session, undoing createSession from the check
                // step.
                sessionManager.logout();
            }
        });
    }


    // -------------------------MENU BACK
    @Override
    public void onBackPressed() {

        // Back always goes to the menu rather than to whatever screen came before.
        Intent i = new Intent(ScanBintaraPenyidik.this, MenuBintaraPenyidikActivity.class);

        // menghapus semua activity sebelumnya
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        // finish closes the scanner even when the menu was not already on the stack, a case where
        // CLEAR_TOP alone would leave it open.
        finish();
    }


    // MENGHANDLE MARSHMALLOW PERMISSION
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // 2 is the camera permission request code
        if (requestCode != 2) {

            // Other request codes get the default handling and stop here.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;

        } else {

            // An empty result array means the request was interrupted. It is treated as denied,
            // the same as an explicit refusal.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Once permission arrives, the scan that was waiting on the camera begins.
                startScan();

            } else {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The dialog only informs. Dismissing it does not ask again, so scanning
                        // stays stopped until the screen is reopened.
                        dialog.cancel();

                    }
                };

                new AlertDialog.Builder(this)
                        .setTitle("Error")
                        .setMessage(R.string.no_camera_permission)
                        .setPositiveButton(android.R.string.ok, listener)
                        .show();

            }
            return;
        }
    }

}
