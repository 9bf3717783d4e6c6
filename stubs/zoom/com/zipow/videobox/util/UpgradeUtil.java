/** Stand-in for the Zoom SDK class com.zipow.videobox.util.UpgradeUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class UpgradeUtil {
    public static void upgradeByUrl(us.zoom.androidlib.app.ZMActivity p0) { }
    public static void upgrade(us.zoom.androidlib.app.ZMActivity p0) { }
    public static void upgrade(java.lang.Object p0) { }
    public static void upgradeByUrl(com.zipow.videobox.MeetingEndMessageActivity p0) { }
}
