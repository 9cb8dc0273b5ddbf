/*
 * Tracks a login flag and a registration number in the private preferences file
 * "tamtamapolairakun", and routes the user by that flag. The constructor opens the file and a
 * single Editor that the writing methods reuse. createSession commits the flag as true along with
 * the number. checkLogin opens ScanTamtamaPolair when no login is recorded, and
 * HasilNilaiTamtamaPolair otherwise. logout wipes the file and opens MenuTamtamaPolairActivity as
 * the only activity of a new task.
 */
package jallezo.alhanifdev.com.calonakpol.pref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair.HasilNilaiTamtamaPolair;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair.MenuTamtamaPolairActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewtamtamapolair.ScanTamtamaPolair;

public class SessionManagerTamtamaPolair {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;
    int mode = 0; // Mode
    private static final String pref_name = "tamtamapolairakun";
    private static final String is_login = "islogin";

    public static final String no_reg = "noreg";

    public SessionManagerTamtamaPolair(Context my_context) {
        this.context = my_context;
        pref = context.getSharedPreferences(pref_name, mode);
        editor = pref.edit();
    }
    public void createSession(String myNoRegs){
        editor.putBoolean(is_login, true);
        editor.putString(no_reg, myNoRegs);
        // Both values go out in one Editor batch. commit returns only after they are written, so
        // the flag and the number are stored together.
        editor.commit();
    }
    public void checkLogin(){
        if(!this.is_login()){
            Intent i = new Intent(context, ScanTamtamaPolair.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            Intent j = new Intent(context, HasilNilaiTamtamaPolair.class);
            j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            j.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(j);
        }
    }
    private boolean is_login() {
        // Reads with default false, so a missing entry counts as logged out.
        return pref.getBoolean(is_login, false);
    }
    public void logout() {
        editor.clear();
        editor.commit();
        Intent i = new Intent(context, MenuTamtamaPolairActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(i);
    }
    public HashMap<String, String> getUserDetails(){

        HashMap<String, String> user = new HashMap<String, String>();

        user.put(pref_name, pref.getString(pref_name, null));
        // Gives null for the number before createSession or after logout, so readers of this map
        // must handle a null value.
        user.put(no_reg, pref.getString(no_reg, null));

        return user;
    }
}
