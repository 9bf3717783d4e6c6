/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.meeting.confhelper.ZoomRateHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.meeting.confhelper;

public class ZoomRateHelper {
    public static void launchGooglePlayAppDetail(androidx.fragment.app.FragmentActivity p0) { }
}
