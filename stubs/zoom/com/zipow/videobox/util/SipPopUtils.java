/** Stand-in for the Zoom SDK class com.zipow.videobox.util.SipPopUtils (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

public class SipPopUtils {
    public static void showAudioTransferToMeetingPop(java.lang.Object p0, android.view.View p1) { }
}
