/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.OsUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class OsUtil {
    public static boolean b() { return false; }
    public static boolean isAtLeastO() { return false; }
    public static boolean isAtLeastM() { return false; }
    public static boolean isAtLeastP() { return false; }
    public static boolean isModernStorage() { return false; }
}
