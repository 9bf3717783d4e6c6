/** Stand-in for the Zoom SDK class com.zipow.videobox.ptapp.ZoomLogEventTracking (not served by any registry): only the members this app calls. */
package com.zipow.videobox.ptapp;

public class ZoomLogEventTracking {
    public static void eventTrackContactProfileVideoCall() { }
    public static void eventTrackContactProfileAudioCall() { }
    public static void eventTrackMMChat() { }
    public static void eventTrackOpenSearchedContent() { }
}
