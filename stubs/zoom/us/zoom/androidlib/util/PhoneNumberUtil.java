/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.PhoneNumberUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class PhoneNumberUtil {
    public static java.lang.String d(java.lang.String p0) { return null; }
}
