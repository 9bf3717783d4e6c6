/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.NetworkUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    /** Whether a network connection is up. */
    @SuppressWarnings("deprecation")
    public static boolean g(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
    /** The kind of the active network: 1 Wi-Fi, 2 mobile, 3 ethernet, 4 other; 0 none. */
    @SuppressWarnings("deprecation")
    public static int b(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return 1;
            case ConnectivityManager.TYPE_MOBILE: return 2;
            case ConnectivityManager.TYPE_ETHERNET: return 3;
            default: return 4;
        }
    }
}
