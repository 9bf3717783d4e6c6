/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.CompatUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class CompatUtils {
    public static java.util.Locale a() { return null; }
    public static java.lang.Object getDefaultLocale() { return null; }
}
