/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.StringUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class StringUtil {
    public static boolean m(java.lang.String p0) { return false; }
    public static java.lang.String c(java.lang.String[] p0, java.lang.String p1) { return null; }
    public static boolean q(java.lang.String p0) { return false; }
    public static boolean m(java.lang.Object p0) { return false; }
    public static boolean isEmptyOrNull(java.lang.String p0) { return false; }
    public static java.lang.Object o(java.lang.String p0, java.lang.String p1) { return null; }
    public static boolean n(java.lang.String p0, java.lang.String p1) { return false; }
    public static boolean isEmptyOrNull(java.lang.Object p0) { return false; }
}
