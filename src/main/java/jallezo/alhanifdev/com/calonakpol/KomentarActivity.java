/*
 * Collects a comment from a text field and sends it to a server through a Retrofit service
 * interface. A click checks the field, then tambahKomentar enqueues an asynchronous call. The
 * reply's list of KomentarNilai entries decides whether a success or failure toast is shown, and
 * on success the screen is restarted.
 */
package jallezo.alhanifdev.com.calonakpol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import jallezo.alhanifdev.com.calonakpol.helper.ClientService;
import jallezo.alhanifdev.com.calonakpol.helper.ServiceGenerator;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.KomentarModel;
import jallezo.alhanifdev.com.calonakpol.model.modelakpol.KomentarNilai;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KomentarActivity extends AppCompatActivity {

    EditText komentar;
    Button BtnKomentar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_komentar);

        komentar = findViewById(R.id.input_komentar);
        BtnKomentar = findViewById(R.id.btn_submit);


        BtnKomentar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only a zero-length field is rejected with an inline error; text made only of
                // spaces still passes and is sent as typed.
                if (komentar.getText().toString().length() == 0){
                    komentar.setError("Kolom Tidak Boleh Kosong");
                } else {

                    String text = komentar.getText().toString();

                    tambahKomentar(text);

                }
            }
        });
    }

    /**
     * Builds a fresh service on every call and returns at once, because enqueue is asynchronous;
     * the result arrives later in one of the two callbacks below.
     */
    public void tambahKomentar(String text){
        ClientService service = ServiceGenerator.createService(ClientService.class);
        Call<KomentarModel>call=service.TambahKomentar(text);
        call.enqueue(new Callback<KomentarModel>() {
            @Override
            public void onResponse(Call<KomentarModel> call, Response<KomentarModel> response) {
                KomentarModel model;
                // When the body is null, no toast is shown and the screen stays as it is.
                if (response.body() !=  null){

                    model = response.body();

                    List<KomentarNilai> nilaiList = model.getKomentarlModelList();

                    // Every entry in the returned list is checked, so one toast is shown per
                    // entry, and an empty list shows nothing.
                    for (KomentarNilai nilai : nilaiList){

                        // The status is compared case-sensitively with "success"; any other value
                        // counts as a failure.
                        if (nilai.getStatusKomentar().equals("success")){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(KomentarActivity.this, "KOMENTAR TERKIRIM", Toast.LENGTH_SHORT).show();

                                    // On success a new KomentarActivity, with an empty field,
                                    // replaces this one.
                                    Intent intent = new Intent(KomentarActivity.this, KomentarActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        } else {
                            Toast.makeText(KomentarActivity.this, "KOMENTAR GAGAL TERKIRIM", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<KomentarModel> call, Throwable t) {
                // Reached when the request could not complete at all, such as with no network; a
                // server reply with an error status goes to onResponse instead.
                Toast.makeText(KomentarActivity.this, "GAGAL TERHUBUNG KE SERVER COBA CEK JARINGAN ANDA", Toast.LENGTH_LONG).show();
            }
        });
    }

}
