/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.AccessibilityUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class AccessibilityUtil {
    public static boolean e(android.content.Context p0) { return false; }
    public static void b(android.view.View p0, java.lang.String p1, boolean p2) { }
}
