/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ActivityStartHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ActivityStartHelper {
    public static void startActivityForeground(android.content.Context p0, android.content.Intent p1) { }
    public static void startActivityForeground(java.lang.Object p0, android.content.Intent p1) { }
    public static void startActivityForResult(androidx.fragment.app.Fragment p0, android.content.Intent p1, int p2) { }
    public static void startActivityForeground(us.zoom.androidlib.app.ZMActivity p0, android.content.Intent p1) { }
}
