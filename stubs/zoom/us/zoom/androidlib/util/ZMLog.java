/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ZMLog (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class ZMLog {
    public static void e(java.lang.String p0, java.lang.String p1) { }
}
