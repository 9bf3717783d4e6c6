/** Stand-in for the Zoom SDK class us.zoom.sdk.InMeetingAudioController (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

public interface InMeetingAudioController {
    boolean a();
    boolean b();
    int c();
    boolean d();
    int e(boolean p0);
    int f();
    public static enum MobileRTCMicrophoneError {
        MobileRTCMicrophoneError_FeedbackDetected, MobileRTCMicrophoneError_MicUnavailable;
    }
}
