/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.CollectionsUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class CollectionsUtil {
    public static boolean b(java.util.Set p0) { return false; }
    public static boolean c(java.util.List p0) { return false; }
    public static boolean b(java.util.List p0) { return false; }
    public static boolean b(java.util.HashSet p0) { return false; }
}
