/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.CountryCodeUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

public class CountryCodeUtil {
    public static java.lang.String a(androidx.fragment.app.FragmentActivity p0) { return null; }
    public static java.lang.String b(java.lang.String p0) { return null; }
}
