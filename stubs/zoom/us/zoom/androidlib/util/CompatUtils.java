/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.CompatUtils (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import java.util.Locale;

public class CompatUtils {
    public static Locale a() {
        return Locale.getDefault();
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }
}
