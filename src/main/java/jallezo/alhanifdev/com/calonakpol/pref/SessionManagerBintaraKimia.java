/*
 * Stores the Bintara Kimia login state, a true flag and a registration number, in one
 * SharedPreferences file and routes the user by it. createSession writes both values. checkLogin
 * opens ScanBintaraKimia while the flag is unset and HasilNilaiBintaraKimia once it is set. logout
 * empties the file and restarts at the menu. Every method works through the pref and editor made
 * in the constructor.
 */
package jallezo.alhanifdev.com.calonakpol.pref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia.HasilNilaiBintaraKimia;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia.MenuBintaraKimiaActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewbintarakimia.ScanBintaraKimia;

/**
 * Bintara Kimia session data lives in its own preferences file, so the key names can match the other
 * session managers without sharing values.
 */
public class SessionManagerBintaraKimia {

    SharedPreferences pref;
    /**
     * One editor is kept for the object's life and reused by createSession and logout, each of
     * which ends with commit.
     */
    SharedPreferences.Editor editor;
    Context context;
    int mode = 0; // Mode
    private static final String pref_name = "bintarakimiaakun";
    private static final String is_login = "islogin";

    public static final String no_reg = "noreg";

    public SessionManagerBintaraKimia(Context my_context) {
        this.context = my_context;
        pref = context.getSharedPreferences(pref_name, mode);
        editor = pref.edit();
    }
    public void createSession(String myNoRegs){
        editor.putBoolean(is_login, true);
        editor.putString(no_reg, myNoRegs);
        // commit writes to storage before returning, so the session is kept even if the app stops
        // right after.
        editor.commit();
    }
    public void checkLogin(){
        // With no flag stored the read yields false, so a first run lands on the scan screen.
        if(!this.is_login()){
            Intent i = new Intent(context, ScanBintaraKimia.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            Intent j = new Intent(context, HasilNilaiBintaraKimia.class);
            j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(j);
        }
    }
    private boolean is_login() {
        return pref.getBoolean(is_login, false);
    }
    public void logout() {
        editor.clear();
        editor.commit();
        Intent i = new Intent(context, MenuBintaraKimiaActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(i);
    }
    public HashMap<String, String> getUserDetails(){

        HashMap<String, String> user = new HashMap<String, String>();

        user.put(pref_name, pref.getString(pref_name, null));
        // Null until createSession has stored a number, and null again after logout.
        user.put(no_reg, pref.getString(no_reg, null));

        return user;
    }
}
