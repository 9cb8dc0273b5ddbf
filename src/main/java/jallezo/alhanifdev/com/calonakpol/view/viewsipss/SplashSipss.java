package jallezo.alhanifdev.com.calonakpol.view.viewsipss;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jallezo.alhanifdev.com.calonakpol.pref.SessionManagerSipss;

/**
 * Login entry of the menu: the session manager opens the scan screen, or the scores when a session
 * is saved.
 */
public class SplashSipss extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SessionManagerSipss(getApplicationContext()).checkLogin();
        finish();
    }
}
