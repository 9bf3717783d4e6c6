/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.SnackbarUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class SnackbarUtils {
    public java.lang.String a() { return null; }
}
