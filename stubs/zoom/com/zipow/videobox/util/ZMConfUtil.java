/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ZMConfUtil (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class ZMConfUtil {
    public static com.zipow.videobox.confapp.qa.ZoomQABuddy getZoomQABuddyByNodeId(long p0) { return null; }
    public static com.zipow.videobox.confapp.ConfAppProtos.CmmAudioStatus getCmmAudioStatus(long p0) { return null; }
    public static int getAudioImageResId(boolean p0, boolean p1, long p2, long p3) { return 0; }
}
