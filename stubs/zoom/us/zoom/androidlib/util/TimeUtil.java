/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.TimeUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class TimeUtil {
    public static java.lang.String e(android.content.Context p0, long p1) { return null; }
    public static java.lang.Object l(long p0, long p1) { return null; }
    public static boolean m(long p0, long p1) { return false; }
    public static java.lang.String j(long p0) { return null; }
    public static java.lang.Object g(android.content.Context p0, long p1) { return null; }
}
