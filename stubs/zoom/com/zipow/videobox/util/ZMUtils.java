/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMUtils {
    public static boolean isSpecialCountryIdOrCode(java.lang.String p0) { return false; }
    public static java.lang.String getCountryName(java.lang.String p0) { return null; }
    public static boolean isZoomApp(java.lang.Object p0) { return false; }
}
