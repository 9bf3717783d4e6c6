/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.FileUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class FileUtils {
    /** A file size for display. */
    public static java.lang.String v(android.content.Context p0, long p1) { return android.text.format.Formatter.formatFileSize(p0, p1); }
    /** Whether a file exists at the path. */
    public static boolean h(java.lang.String p0) { return p0 != null && new java.io.File(p0).exists(); }
    public static void deleteFile(java.lang.String p0) { if (p0 != null) { new java.io.File(p0).delete(); } }
    /** A file size for display. */
    public static java.lang.String w(android.content.Context p0, long p1) { return android.text.format.Formatter.formatShortFileSize(p0, p1); }
    /** The name cut to at most the given length, with "..." when cut. */
    public static java.lang.String u(java.lang.String p0, int p1) { return p0 == null || p0.length() <= p1 ? p0 : p0.substring(0, p1) + "..."; }
}
