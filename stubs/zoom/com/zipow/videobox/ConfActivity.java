/** Stand-in for the Zoom SDK class com.zipow.videobox.ConfActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

/**
 * Every method here is empty or returns a fixed null, 0 or false in this stub, so it starts,
 * joins, switches and asks for nothing.
 */
public class ConfActivity extends us.zoom.androidlib.app.ZMActivity {
    public com.zipow.videobox.confapp.ConfParams mConfParams;
    public void confirmWebinarRegisterInfo(java.lang.Object p0, java.lang.Object p1, boolean p2) { }
    public void confirmWebinarRegisterInfo(java.lang.String p0, java.lang.String p1, boolean p2) { }
    public static void checkExistingCallAndJoinMeeting(us.zoom.androidlib.app.ZMActivity p0, long p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) { }
    public static int startConference(us.zoom.androidlib.app.ZMActivity p0, int p1) { return 0; }
    public void doRequestPermission() { }
    public void switchCall(java.lang.String p0, java.lang.String p1) { }
    public static boolean startMeeting(us.zoom.androidlib.app.ZMActivity p0, long p1, java.lang.String p2) { return false; }
    public void enterHostKeyToClaimHost() { }
    public com.zipow.videobox.confapp.ConfParams getConfParams() { return null; }
    public boolean isInDriveMode() { return false; }
    public void onHostAskUnmute() { }
    public static void joinFromRoom(us.zoom.androidlib.app.ZMActivity p0, long p1, java.lang.String p2, java.lang.String p3, java.lang.String p4) { }
    public static int inviteToVideoCall(androidx.fragment.app.FragmentActivity p0, java.lang.Object p1, int p2) { return 0; }
}
