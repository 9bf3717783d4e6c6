/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.NetworkUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class NetworkUtil {
    public static boolean g(us.zoom.androidlib.app.ZMActivity p0) { return false; }
    public static boolean g(androidx.fragment.app.FragmentActivity p0) { return false; }
    public static boolean g(android.content.Context p0) { return false; }
}
