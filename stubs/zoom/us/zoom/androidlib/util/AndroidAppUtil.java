/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.AndroidAppUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class AndroidAppUtil {
    public static java.lang.String getExtensionFromMimeType(java.lang.String p0) { return null; }
    public static java.lang.Object p(java.lang.String p0) { return null; }
    public static void G(java.lang.Object p0, us.zoom.androidlib.app.ZMActivity p1, java.lang.String[] p2, java.lang.String p3, java.lang.String p4, java.lang.Object p5) { }
    public static java.lang.Object F(android.content.Context p0, java.lang.String p1) { return null; }
}
