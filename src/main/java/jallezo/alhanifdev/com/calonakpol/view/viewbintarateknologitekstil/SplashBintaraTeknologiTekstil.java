package jallezo.alhanifdev.com.calonakpol.view.viewbintarateknologitekstil;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraTeknologiTekstil;

/**
 * Login entry of the menu: the session manager opens the scan screen, or the scores when a session
 * is saved.
 */
public class SplashBintaraTeknologiTekstil extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManagerBintaraTeknologiTekstil(getApplicationContext()).checkLogin();
        finish();
    }
}
