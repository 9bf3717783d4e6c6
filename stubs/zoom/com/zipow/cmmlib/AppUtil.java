/** Stand-in for the Zoom SDK class com.zipow.cmmlib.AppUtil (not served by any registry): only the members this app calls. */
package com.zipow.cmmlib;

public class AppUtil {
    public static java.lang.String getDataPath(boolean p0, boolean p1) { return null; }
    public static boolean getCachePath() { return false; }
    public static java.lang.String createTempFile(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return null; }
}
