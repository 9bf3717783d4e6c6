/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMPhoneUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMPhoneUtils {
    public static void upgradeZoomPhonePreference(androidx.fragment.app.FragmentActivity p0) { }
    public static int readIntValue(java.lang.String p0, int p1) {
        android.content.Context context = com.zipow.cmmlib.AppContext.getContext();
        return context == null ? p1 : context.getSharedPreferences("zm_phone_preferences", android.content.Context.MODE_PRIVATE).getInt(p0, p1);
    }
    public static void saveIntValue(java.lang.String p0, int p1) {
        android.content.Context context = com.zipow.cmmlib.AppContext.getContext();
        if (context != null) {
            context.getSharedPreferences("zm_phone_preferences", android.content.Context.MODE_PRIVATE).edit().putInt(p0, p1).apply();
        }
    }
    public static boolean isInMeetingUI() { return false; }
    public static boolean isE164Format(java.lang.String p0) { return false; }
    public static java.lang.String dialNumberFilter(java.lang.String p0) { return null; }
}
