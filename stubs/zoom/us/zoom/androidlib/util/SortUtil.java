/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.SortUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class SortUtil {
    public static java.lang.String b(java.lang.String p0, java.util.Locale p1) { return null; }
}
