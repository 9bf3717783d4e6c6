/** Stand-in for the Zoom SDK class com.zipow.videobox.util.UIMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class UIMgr {
    public static boolean isLargeMode(java.lang.Object p0) { return false; }
    public static boolean isLargeMode(us.zoom.androidlib.app.ZMActivity p0) { return false; }
    public static boolean isMyNotes(java.lang.String p0) { return false; }
}
