/*
 * Shows a camera QR scanner as soon as the screen opens. The scanned text is sent to the server as
 * a login check; on "success" it is saved in the session, the server is told the user is now
 * "login", and the results screen opens. The flow runs from startScan through the scanner's result
 * listener to cekStatusLogin, which on success calls ubahStatusLogin and starts
 * HasilNilaiBintaraPramugari. The sessionManager field is shared by these steps: onCreate creates
 * it, cekStatusLogin writes the code into it, and ubahStatusLogin clears it when the server
 * refuses or cannot be reached.
 */
package jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari;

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
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.LoginModelBintaraPramugari;
import jallezo.alhanifdev.com.calonakpol.model.modelbintarapramugari.LoginNilaiBintaraPramugari;
import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPramugari;

import retrofit2.Call;
import retrofit2.Response;

public class ScanBintaraPramugari extends AppCompatActivity {
    public static final String BARCODE_KEY = "BARCODE";
    SessionManagerBintaraPramugari sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // The session manager must exist before startScan, because the result callbacks write to
        // it and clear it.
        sessionManager = new SessionManagerBintaraPramugari(getApplicationContext());
        startScan();
    }

    /**
     * Builds a scanner that uses the back camera, autofocus and a beep, and whose listener passes
     * the raw barcode text to cekStatusLogin; the scan starts as soon as it is built.
     */
    private void startScan(){
        int warna = Color.parseColor("#00f4dd36");
        MaterialBarcodeScanner materialBarcodeScanner = new MaterialBarcodeScannerBuilder()
                .withActivity(ScanBintaraPramugari.this)
                .withEnableAutoFocus(true)
                .withBleepEnabled(true)
                .withBackfacingCamera()
                .withTrackerColor(warna)
                .withText("Scan Kode QR Barcode Kartu Peserta Anda...")
                .withResultListener(new MaterialBarcodeScanner.OnResultListener() {
                    @Override
                    public void onResult(Barcode barcode) {
                        // rawValue is the decoded barcode text; from here on it is used as the
                        // registration number, both for the server calls and for the session.
                        String Qrcode = barcode.rawValue;
                        cekStatusLogin(Qrcode);
                    }
                })
                .build();
        materialBarcodeScanner.startScan();
    }

    /**
     * Asks the server for the login status of the scanned code and acts on each entry in the
     * returned list; a null body, for example from an error response, is ignored without any
     * message.
     */
    public void cekStatusLogin(final String Qrcode){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPramugari> call = service.GetStatusUserBintaraPramugari(Qrcode);
        call.enqueue(new retrofit2.Callback<LoginModelBintaraPramugari>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPramugari>call, Response<LoginModelBintaraPramugari> response) {
                if(response.body()!=null){
                    // Every entry in the list is acted on in turn, so a list with several
                    // "success" entries would run the login steps more than once.
                    for(final LoginNilaiBintaraPramugari reqDetail : response.body().getLoginlModelList()){
                        // Toasts, activity starts and finish are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String statusLoginUser = reqDetail.getStatusloginuser();
                                if(statusLoginUser.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintaraPramugari.this,"ANDA TELAH LOGIN",Toast.LENGTH_SHORT).show();
                                    Intent i = new Intent(ScanBintaraPramugari.this,HasilNilaiBintaraPramugari.class);
                                    i.putExtra(HasilNilaiBintaraPramugari.SCAN_QR,Qrcode);
                                    // The session is stored before the server update, so that
                                    // ubahStatusLogin's failure paths have a session to log out.
                                    sessionManager.createSession(Qrcode);
                                    // This call only enqueues the update; startActivity and finish
                                    // go ahead without waiting for its answer.
                                    ubahStatusLogin(Qrcode,"login");
                                    startActivity(i);
                                    finish();
                                }else  if(statusLoginUser.equalsIgnoreCase("fail")){
                                    Intent i = new Intent(ScanBintaraPramugari.this,MenuBintaraPramugariActivity.class);
                                    startActivity(i);
                                    Toast.makeText(ScanBintaraPramugari.this,"USERNAME TELAH DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraPramugari> call, Throwable t) {
                Toast.makeText(ScanBintaraPramugari.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the new status for noReg. A "success" answer only shows a toast; any other answer, or
     * a network failure, logs the session out again.
     */
    public void ubahStatusLogin(final String noReg, final String status){
        ClientService services = ServiceGenerator.createService(ClientService.class);
        Call<LoginModelBintaraPramugari> callStatus = services.UpdateStatusLoginBintaraPramugari(noReg,status);
        callStatus.enqueue(new retrofit2.Callback<LoginModelBintaraPramugari>() {
            @Override
            public void onResponse(Call<LoginModelBintaraPramugari> call, Response<LoginModelBintaraPramugari> response) {
                if(response.body()!=null){
                    for(final LoginNilaiBintaraPramugari reqDetail : response.body().getLoginlModelList()){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String status = reqDetail.getStatusloginuser();
                                if(status.equalsIgnoreCase("success")){
                                    Toast.makeText(ScanBintaraPramugari.this,"STATUS BERHASIL",Toast.LENGTH_SHORT).show();
                                }else {
                                    // Undoes the createSession call made in cekStatusLogin.
                                    sessionManager.logout();
                                    Toast.makeText(ScanBintaraPramugari.this,"USERNAME SEDANG DIGUNAKAN",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
            @Override
            public void onFailure(Call<LoginModelBintaraPramugari> call, Throwable t) {
                Toast.makeText(ScanBintaraPramugari.this,"GAGAL TERHUBUNG KE SERVER",Toast.LENGTH_LONG).show();
                sessionManager.logout();
            }
        });
    }

    @Override
    public void onBackPressed(){
        // Back always goes to the menu screen; CLEAR_TOP removes any activities above an existing
        // menu instance in the task.
        Intent i = new Intent(ScanBintaraPramugari.this,MenuBintaraPramugariActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled here, and it is treated as the camera permission; any
        // other code goes to the superclass.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty grantResults array, which happens when the request is interrupted, counts as
        // denied.
        if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closing the dialog does not restart scanning, so the user must leave and
                    // reopen the screen.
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
}
