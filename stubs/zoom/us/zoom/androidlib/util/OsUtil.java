/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.OsUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.os.Build;

public class OsUtil {
    public static boolean isAtLeastM() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; }
    public static boolean isAtLeastO() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }
    public static boolean isAtLeastP() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P; }
    /** Android 8.0 or 8.1. */
    public static boolean b() { return Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1; }
    /** Scoped storage (Android 10 and later). */
    public static boolean isModernStorage() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
}
