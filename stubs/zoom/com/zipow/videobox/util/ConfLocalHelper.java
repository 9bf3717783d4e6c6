/** Stand-in for the Zoom SDK class com.zipow.videobox.util.ConfLocalHelper (not served by any registry): only the members this app calls. */
package com.zipow.videobox.util;

/**
 * Every method but errorCodeToLeaveReason ignores its arguments: each check gives false and each
 * action does nothing.
 */
public class ConfLocalHelper {
    public static boolean isNeedShowAttendeeActionList() { return false; }
    public static void showChatUI(us.zoom.androidlib.app.ZMActivity p0, long p1) { }
    public static boolean isMySelf(long p0) { return false; }
    public static boolean handleMySelfRaisHandAction(us.zoom.androidlib.app.ZMActivity p0, java.lang.Object p1) { return false; }
    public static boolean isAllowParticipantRename() { return false; }
    public static boolean isInBOMeeting() { return false; }
    public static boolean isHost() { return false; }
    /** The stand-in engine (PTApp) reports a failed conference by its leave reason, so the error code is the reason. */
    public static int errorCodeToLeaveReason(int p0) { return p0; }
    public static boolean connectVoIP() { return false; }
    public static boolean isAudioConnected() { return false; }
    public static void disconnectAudio() { }
    public static boolean isAudioMuted() { return false; }
    public static void switchAudio(java.lang.Object p0) { }
    public static void leaveCall(com.zipow.videobox.ConfActivity p0) { }
    public static void endOtherMeeting() { }
    public static void startCMR() { }
    public static boolean resumeRecord() { return false; }
    public static boolean pauseRecord() { return false; }
    public static void performRaiseOrLowerHandAction(us.zoom.androidlib.app.ZMActivity p0, android.widget.TextView p1) { }
    public static boolean isViewOnlyButNotSpeakAttendee() { return false; }
    public static boolean isMeetShowMyVideoButton() { return false; }
    public static void returnToConf(android.content.Context p0) { }
    public static boolean isHostCoHost() { return false; }
    public static boolean isGuest(com.zipow.videobox.confapp.CmmUser p0) { return false; }
    public static boolean isGuestForMyself() { return false; }
    public static void endCall(com.zipow.videobox.ConfActivity p0) { }
    public static boolean isHaisedHand(java.lang.String p0) { return false; }
    public static boolean isInterpretationStarted(com.zipow.videobox.confapp.InterpretationMgr p0) { return false; }
    public static boolean canUseInterpretation(com.zipow.videobox.confapp.InterpretationMgr p0) { return false; }
    public static boolean isSameActiveCall(java.lang.Object p0) { return false; }
}
