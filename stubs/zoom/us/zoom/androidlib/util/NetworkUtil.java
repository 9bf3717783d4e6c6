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
}
