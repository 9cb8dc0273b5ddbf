/*
 * Serves as the app's main menu: it shows a dismissable dialog on start, then routes taps on a
 * grid of cards to one activity per entry. onCreate registers this activity as the click listener
 * for every card, and onClick maps the tapped view's id to the matching screen. The toolbar menu
 * opens a contact screen. A back press only closes the activity if it comes within two seconds of
 * the previous one.
 */
package jallezo.alhanifdev.com.calonakpol;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import jallezo.alhanifdev.com.calonakpol.view.viewakpol.MenuAkpolActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintara.MenuBintaraActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaraDakwahIslam.MenuBintaraDakwahIslamActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarabidan.MenuBintaraBidanActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia.MenuBintaraKimiaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaramusik.MenuBintaraMusikActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaraolahraga.MenuBintaraOlahRagaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapelayaran.MenuBintaraPelayaranActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapenerbangan.MenuBintaraPenerbanganActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik.MenuBintaraPenyidikActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaraperawat.MenuBintaraPerawatActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapolair.MenuBintaraPolairActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari.MenuBintaraPramugariActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintaratataboga.MenuBintaraTataBogaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarateknologitekstil.MenuBintaraTeknologiTekstilActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarati.MenuBintaraTiActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewsipss.MenuSipssActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtama.MenuTamtamaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair.MenuTamtamaPolairActivity;

public class MenuDasboardActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept between presses so the hint can be cancelled when the second press closes the screen;
     * it stays null until the first back press.
     */
    private Toast backToast;

    /**
     * Time in milliseconds of the last back press that showed the hint; it starts at 0, so the
     * first press never exits.
     */
    private long backPressedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_dasboard);

        // The dialog is built and shown on every onCreate, so it appears again whenever the
        // activity is recreated, for example after a rotation.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_alert_dialogs);
        // Besides the no button, the back key can also dismiss the dialog.
        dialog.setCancelable(true);
        dialog.show();

        // The button is looked up in the dialog's content, not the activity's, because it lives in
        // custom_alert_dialogs; this lookup only works after the dialog's setContentView above.
        Button no = (Button) dialog.findViewById(R.id.btn_no);
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }

        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, which is where the items from onCreateOptionsMenu are
        // shown.
        setSupportActionBar(toolbar);

        // Each card shares this activity as its listener; a new card needs both a listener here
        // and a case in onClick, or taps on it do nothing.
        CardView menu_Sipss = findViewById(R.id.menu_sipss);
        menu_Sipss.setOnClickListener(this);

        CardView menu_akpol = findViewById(R.id.menu_akpol);
        menu_akpol.setOnClickListener(this);

        CardView menu_bintara = findViewById(R.id.menu_bintara);
        menu_bintara.setOnClickListener(this);

        CardView menu_bintara_ti = findViewById(R.id.menu_bintara_ti);
        menu_bintara_ti.setOnClickListener(this);

        CardView menu_bintara_musik = findViewById(R.id.menu_bintara_musik);
        menu_bintara_musik.setOnClickListener(this);

        CardView menu_bintara_kimia = findViewById(R.id.menu_bintara_kimia);
        menu_bintara_kimia.setOnClickListener(this);

        CardView menu_bintara_penerbangan = findViewById(R.id.menu_bintara_penerbangan);
        menu_bintara_penerbangan.setOnClickListener(this);

        CardView menu_bintara_pelayaran = findViewById(R.id.menu_bintara_pelayaran);
        menu_bintara_pelayaran.setOnClickListener(this);

        CardView menu_bintara_polair = findViewById(R.id.menu_bintara_polair);
        menu_bintara_polair.setOnClickListener(this);

        CardView menu_bintara_teknologi_tekstil = findViewById(R.id.menu_bintara_teknologi_tekstil);
        menu_bintara_teknologi_tekstil.setOnClickListener(this);
        // The card is hidden but keeps its listener, so its case in onClick can only be reached if
        // the card is made visible again.
        menu_bintara_teknologi_tekstil.setVisibility(View.GONE);

        CardView menu_bintara_dakwah = findViewById(R.id.menu_bintara_dakwah_islam);
        menu_bintara_dakwah.setOnClickListener(this);

        CardView menu_bintara_perawat = findViewById(R.id.menu_bintara_perawat);
        menu_bintara_perawat.setOnClickListener(this);

        CardView menu_bintara_tataboga = findViewById(R.id.menu_bintara_tataboga);
        menu_bintara_tataboga.setOnClickListener(this);

        CardView menu_bintara_penyidik = findViewById(R.id.menu_bintara_penyidik);
        menu_bintara_penyidik.setOnClickListener(this);

        CardView menu_bintara_olahraga = findViewById(R.id.menu_bintara_olahraga);
        menu_bintara_olahraga.setOnClickListener(this);

        CardView menu_bintara_bidan = findViewById(R.id.menu_bintara_bidan);
        menu_bintara_bidan.setOnClickListener(this);

        CardView menu_bintara_pramugari = findViewById(R.id.menu_bintara_pramugari);
        menu_bintara_pramugari.setOnClickListener(this);

        CardView menu_tamtama = findViewById(R.id.menu_tamtama);
        menu_tamtama.setOnClickListener(this);

        CardView menu_tamtama_polair = findViewById(R.id.menu_tamtama_polair);
        menu_tamtama_polair.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Dispatch goes by view id, and the ids must match those used when the cards were
        // registered; any other view falls through to default and is ignored.
        switch (view.getId()){
            case R.id.menu_sipss:
                // Each entry opens a new screen on top of this one without finishing it, so
                // pressing back there returns to this menu.
                startActivity(new Intent(this, MenuSipssActivity.class));
                break;
            case R.id.menu_akpol:
                startActivity(new Intent(this, MenuAkpolActivity.class));
                break;
            case R.id.menu_bintara:
                startActivity(new Intent(this, MenuBintaraActivity.class));
                break;
            case R.id.menu_bintara_ti:
                startActivity(new Intent(this, MenuBintaraTiActivity.class));
                break;
            case R.id.menu_bintara_musik:
                startActivity(new Intent(this, MenuBintaraMusikActivity.class));
                break;
            case R.id.menu_bintara_kimia:
                startActivity(new Intent(this, MenuBintaraKimiaActivity.class));
                break;
            case R.id.menu_bintara_penerbangan:
                startActivity(new Intent(this, MenuBintaraPenerbanganActivity.class));
                break;
            case R.id.menu_bintara_pelayaran:
                startActivity(new Intent(this, MenuBintaraPelayaranActivity.class));
                break;
            case R.id.menu_bintara_polair:
                startActivity(new Intent(this, MenuBintaraPolairActivity.class));
                break;
            case R.id.menu_bintara_teknologi_tekstil:
                startActivity(new Intent(this, MenuBintaraTeknologiTekstilActivity.class));
                break;
            case R.id.menu_bintara_dakwah_islam:
                startActivity(new Intent(this, MenuBintaraDakwahIslamActivity.class));
                break;
            case R.id.menu_bintara_perawat:
                startActivity(new Intent(this, MenuBintaraPerawatActivity.class));
                break;
            case R.id.menu_bintara_tataboga:
                startActivity(new Intent(this, MenuBintaraTataBogaActivity.class));
                break;
            case R.id.menu_bintara_penyidik:
                startActivity(new Intent(this, MenuBintaraPenyidikActivity.class));
                break;
            case R.id.menu_bintara_olahraga:
                startActivity(new Intent(this, MenuBintaraOlahRagaActivity.class));
                break;
            case R.id.menu_bintara_bidan:
                startActivity(new Intent(this, MenuBintaraBidanActivity.class));
                break;
            case R.id.menu_bintara_pramugari:
                startActivity(new Intent(this, MenuBintaraPramugariActivity.class));
                break;
            case R.id.menu_tamtama:
                startActivity(new Intent(this, MenuTamtamaActivity.class));
                break;
            case R.id.menu_tamtama_polair:
                startActivity(new Intent(this, MenuTamtamaPolairActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dasboard, menu);
        // Returning true lets the inflated menu be displayed; returning false would hide it.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the contact item leads anywhere; every other item id is ignored.
        switch (id){
            case R.id.contact:
                startActivity(new Intent(this, Info_Kontak_Activity.class));
                break;
            default:
                break;
        }

        // True is returned for every item, including unknown ones, so no selection is passed on to
        // the superclass handling.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10,000 ms tests 0 + 2000 > 10,000, which is false, so it shows
        // the hint and records 10,000. A press at 11,500 tests 12,000 > 11,500, which is true, so
        // the screen closes. A press at 12,500 fails the test instead, shows the hint again and
        // records 12,500.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // backToast has been created by the time this branch can run, since backPressedTime
            // only leaves 0 after a toast is made; cancelling it stops the hint from staying on
            // screen after exit.
            backToast.cancel();
            super.onBackPressed();
            return;
        } else {
            backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Updated on every press that does not exit, so the two-second window is measured from the
        // most recent hint.
        backPressedTime = System.currentTimeMillis();
    }
}
