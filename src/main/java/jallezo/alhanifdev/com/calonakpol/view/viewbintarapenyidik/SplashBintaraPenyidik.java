package jallezo.alhanifdev.com.calonakpol.view.viewbintarapenyidik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerBintaraPenyidik;

/**
 * Login entry of the menu: the session manager opens the scan screen, or the scores when a session
 * is saved.
 */
public class SplashBintaraPenyidik extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManagerBintaraPenyidik(getApplicationContext()).checkLogin();
        finish();
    }
}
