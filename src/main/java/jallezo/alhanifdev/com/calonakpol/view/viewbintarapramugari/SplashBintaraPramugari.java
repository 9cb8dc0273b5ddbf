package jallezo.alhanifdev.com.calonakpol.view.viewbintarapramugari;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPramugari;

/**
 * Login entry of the menu: the session manager opens the scan screen, or the scores when a session
 * is saved.
 */
public class SplashBintaraPramugari extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManagerBintaraPramugari(getApplicationContext()).checkLogin();
        finish();
    }
}
