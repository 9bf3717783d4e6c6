/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.AndroidLifecycleUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class AndroidLifecycleUtils {
    public static boolean b(android.content.Context p0) { return false; }
}
