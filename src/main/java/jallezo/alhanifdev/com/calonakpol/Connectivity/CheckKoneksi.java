/*
 * Application subclass that stores itself in a static field when created, so getInstance returns
 * the running application, and that hands a listener to ConnectivityReceiver's shared static slot.
 */
package jallezo.alhanifdev.com.calonakpol.Connectivity;

import android.app.Application;

public class CheckKoneksi extends Application {

    private static CheckKoneksi mInstance;

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;

    }

    public static synchronized CheckKoneksi getInstance(){
        return mInstance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener){
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }
}
