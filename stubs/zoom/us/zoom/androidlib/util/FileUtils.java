/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.FileUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class FileUtils {
    public static java.lang.String v(android.content.Context p0, long p1) { return null; }
    public static boolean h(java.lang.String p0) { return false; }
    public static void deleteFile(java.lang.String p0) { }
    public static java.lang.Object w(android.content.Context p0, long p1) { return null; }
    public static java.lang.String u(java.lang.String p0, int p1) { return null; }
}
