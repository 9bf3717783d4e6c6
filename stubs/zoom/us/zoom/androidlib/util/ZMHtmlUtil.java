/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.ZMHtmlUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class ZMHtmlUtil {
    public static java.lang.String a(java.lang.String p0, java.lang.Object p1) { return null; }
    public static interface OnURLSpanClickListener extends us.zoom.androidlib.util.IListener {
        default void a(android.view.View p0, java.lang.String p1, java.lang.String p2) { }
    }
}
