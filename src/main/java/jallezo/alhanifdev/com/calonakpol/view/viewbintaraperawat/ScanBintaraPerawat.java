/*
 * Opens the back camera scanner as soon as the screen is created, reads a participant card's QR
 * code, and asks the server through cekStatusLogin whether that code may log in. On "success" it
 * stores the code in the Bintara Perawat session, reports the login with ubahStatusLogin and moves
 * to the score screen; on "fail" it opens the menu. ubahStatusLogin clears that session again if
 * the server rejects the update or cannot be reached, which keeps the stored session in step with
 * the server status. A permission result with request code 2 either restarts the scan or explains
 * the refusal in a dialog.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintaraperawat;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.LoginModelBintaraPerawat;
import jallezo.alhanifdev.com.calonakpol.model.modelbintaraperawat.LoginNilaiBintaraPerawat;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPerawat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScanBintaraPerawat extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";

    SessionManagerBintaraPerawat sessionManager;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // The session manager is created before the scan starts, because the scan result path
        // writes to it.
        sessionManager=new SessionManagerBintaraPerawat(getApplicationContext());

        startScan();
    }

    private void startScan(){
        // Color.parseColor reads eight hex digits with alpha first, so the leading 00 gives a
        // fully transparent tracker.
        int c = Color.parseColor("#00f4dd36");
        new MaterialBarcodeScannerBuilder()
                .withActivity(ScanBintaraPerawat.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(c)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the decoded text of the code, and it is sent unchanged as
                        // the login key.
                        String Qrcode = barcode.rawValue;

                        cekStatusLogin(Qrcode);
                    }
                })
                .build()
                .startScan();
    }

    public void cekStatusLogin(final String Qrcode){
        final ClientService qrservice = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPerawat> qrCall = qrservice.GetStatusUserBintaraPerawat(Qrcode);
        qrCall.enqueue(new Callback<LoginModelBintaraPerawat>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPerawat> call, Response<LoginModelBintaraPerawat> response) {
                // A null body, such as from an error HTTP status, ends with no message; only a
                // transport error reaches onFailure and its toast.
                if (response.body()!=null){
                    // Each returned row is handled on its own, so two rows would run the branch
                    // below twice, and an empty list does nothing.
                    for (final LoginNilaiBintaraPerawat reqDetail : response.body().getLoginlModelList())
                    {
                        // Toasts, session writes and navigation are moved onto the main thread.
                        ScanBintaraPerawat.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();

                                // A status other than "success" or "fail" leaves the scanner
                                // screen as it is.
                                if (loginStatus.equalsIgnoreCase("success"))
                                {
                                    Toast.makeText(ScanBintaraPerawat.this, "ANDA TELAH LOGIN", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ScanBintaraPerawat.this, HasilNilaiBintaraPerawat.class);
                                    intent.putExtra(HasilNilaiBintaraPerawat.SCAN_QR, Qrcode);
                                    // The session is written before the server update is sent,
                                    // because the failure paths of ubahStatusLogin call logout on
                                    // this same session to undo it.
                                    sessionManager.createSession(Qrcode);
                                    ubahStatusLogin(Qrcode, "login");
                                    startActivity(intent);
                                    finish();
                                }
                                else if (loginStatus.equalsIgnoreCase("fail"))
                                {
                                    // This screen is not finished here, so it stays beneath the
                                    // menu in the back stack.
                                    Intent intent = new Intent(ScanBintaraPerawat.this, MenuBintaraPerawatActivity.class);
                                    startActivity(intent);
                                    Toast.makeText(ScanBintaraPerawat.this, "USERNAME TELAH DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginModelBintaraPerawat> call, Throwable throwable) {
                Toast.makeText(ScanBintaraPerawat.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reports a status for the scanned code; within this file it is called with "login" right
     * after a successful check.
     */
    public void ubahStatusLogin(String qrCode, final String status){

        final ClientService qrservice = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPerawat> qrCall = qrservice.UpdateStatusLoginBintaraPerawat(qrCode,status);
        qrCall.enqueue(new Callback<LoginModelBintaraPerawat>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPerawat> call, Response<LoginModelBintaraPerawat> response) {
                if (response.body()!=null){
                    for (final LoginNilaiBintaraPerawat reqDetail : response.body().getLoginlModelList())
                    {
                        ScanBintaraPerawat.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String loginStatus = reqDetail.getStatusloginuser();
                                // Any answer other than "success" counts as a rejected update and
                                // clears the session that cekStatusLogin created.
                                if (loginStatus.equalsIgnoreCase("success"))
                                {
                                    Toast.makeText(ScanBintaraPerawat.this, "STATUS BERHASIL", Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraPerawat.this, "USERNAME SEDANG DIGUNAKAN", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraPerawat> call, Throwable throwable) {
                Toast.makeText(ScanBintaraPerawat.this, "GAGAL TERHUBUNG KE SERVER", Toast.LENGTH_LONG).show();
                // A network failure also clears the local session, so a login the server did not
                // record is not kept on the device.
                sessionManager.logout();
            }
        });
    }
    @Override
    public void onBackPressed() {
        Intent backintent = new Intent(this, MenuBintaraPerawatActivity.class);
        // With CLEAR_TOP, if a menu instance is already in this task, the screens above it are
        // removed rather than a second copy being stacked on top.
        backintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backintent);
        finish();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here; any other code goes to the superclass unchanged.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // A grant in the first slot restarts the scanner; an empty result array or a denial falls
        // through to the error dialog.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
            return;
        }

        // OK only dismisses the dialog, so the scan is not retried and the user stays on this
        // screen.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Error");
        builder.setMessage(R.string.no_camera_permission);
        builder.setPositiveButton(android.R.string.ok, dialogClickListener);
        builder.show();
    }
}
