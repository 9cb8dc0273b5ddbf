package jallezo.alhanifdev.com.calonakpol.view.viewakpol;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jallezo.alhanifdev.com.calonakpol.pref.SessionManager;

/**
 * Login entry of the menu: the session manager opens the scan screen, or the scores when a session
 * is saved.
 */
public class SplashAkpol extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManager(getApplicationContext()).checkLogin();
        finish();
    }
}
