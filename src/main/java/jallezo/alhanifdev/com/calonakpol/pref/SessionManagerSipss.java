/*
 * Keeps a login flag and a registration number in the private preferences file "sipssakun", and
 * uses the flag to pick the next screen. createSession sets the flag and stores the number.
 * checkLogin starts ScanSipss when the flag is missing or false, and HasilNilaiSipss when it is
 * true. logout empties the file and starts MenuSipssActivity in a fresh task. All methods share
 * the one SharedPreferences and Editor built in the constructor.
 */
package jallezo.alhanifdev.com.calonakpol.pref;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashMap;

import jallezo.alhanifdev.com.calonakpol.view.viewsipss.MenuSipssActivity;
import jallezo.alhanifdev.com.calonakpol.view.viewsipss.HasilNilaiSipss;
import jallezo.alhanifdev.com.calonakpol.view.viewsipss.ScanSipss;

public class SessionManagerSipss {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context context;
    /**
     * 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    int mode = 0; // Mode
    private static final String pref_name = "sipssakun";
    private static final String is_login = "islogin";

    public static final String no_reg = "noreg";

    public SessionManagerSipss(Context my_context) {
        this.context = my_context;
        pref = context.getSharedPreferences(pref_name, mode);
        editor = pref.edit();
    }
    public void createSession(String myNoRegs){
        editor.putBoolean(is_login, true);
        editor.putString(no_reg, myNoRegs);
        // commit writes synchronously, so a checkLogin made right after this already sees the flag
        // as true.
        editor.commit();
    }
    public void checkLogin(){
        if(!this.is_login()){
            Intent i = new Intent(context, ScanSipss.class);
            // NEW_TASK is needed because the stored context may not be an Activity, and starting
            // an activity from such a context without it fails.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            Intent j = new Intent(context, HasilNilaiSipss.class);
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
        Intent i = new Intent(context, MenuSipssActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(i);
    }
    public HashMap<String, String> getUserDetails(){

        HashMap<String, String> user = new HashMap<String, String>();

        user.put(pref_name, pref.getString(pref_name, null));
        // Null before createSession has run or after logout has cleared the file.
        user.put(no_reg, pref.getString(no_reg, null));

        return user;
    }
}
