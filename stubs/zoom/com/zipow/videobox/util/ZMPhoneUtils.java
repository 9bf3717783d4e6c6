/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMPhoneUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMPhoneUtils {
    public static void upgradeZoomPhonePreference(androidx.fragment.app.FragmentActivity p0) { }
    public static int readIntValue(java.lang.String p0, int p1) { return 0; }
    public void saveIntValue(java.lang.String p0, int p1) { }
    public static boolean isInMeetingUI() { return false; }
    public static boolean isE164Format(java.lang.String p0) { return false; }
    public static java.lang.String dialNumberFilter(java.lang.String p0) { return null; }
}
