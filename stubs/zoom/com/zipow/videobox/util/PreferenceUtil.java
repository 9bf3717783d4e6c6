/** Stand-in for the Zoom SDK class com.zipow.videobox.util.PreferenceUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class PreferenceUtil {
    public static java.lang.String readStringValue(java.lang.String p0, java.lang.String p1) { return null; }
    public static boolean readBooleanValue(java.lang.String p0, boolean p1) { return false; }
    public static void saveMapStringValues(java.util.HashMap p0) { }
    public static void saveStringValue(java.lang.String p0, java.lang.String p1) { }
    public static java.lang.String readStringValue(java.lang.String p0, java.lang.Object p1) { return null; }
    public static void removeValue(java.lang.String p0) { }
    public static void saveBooleanValue(java.lang.String p0, boolean p1) { }
    public static void saveStringValue(java.lang.String p0, java.lang.Object p1) { }
}
