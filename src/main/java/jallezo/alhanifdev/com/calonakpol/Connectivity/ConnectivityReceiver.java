/*
 * Collapses each connectivity broadcast into one boolean for a single static listener. onReceive
 * asks isConnected for the current state and forwards it; isConnected can also be called directly,
 * and relies on CheckKoneksi.getInstance() giving a Context.
 */
package jallezo.alhanifdev.com.calonakpol.Connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered in the manifest for connectivity changes; passes each change to the screen that
 * CheckKoneksi.setConnectivityListener last registered.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Holds one listener at a time; while it is null, broadcasts are received but ignored.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) CheckKoneksi.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the device has no active network, which makes the result false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Also true while a network is still connecting, not only once it is up.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
