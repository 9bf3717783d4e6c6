/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.SdkConfUIBridge (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class SdkConfUIBridge {
    private static SdkConfUIBridge instance;
    public static synchronized com.zipow.videobox.confapp.SdkConfUIBridge getInstance() { if (instance == null) { instance = new SdkConfUIBridge(); } return instance; }
    public static void incrementGLRunTaskCount() { }
    public static void decrementGLRunTaskCount() { }
    public void addListener(com.zipow.videobox.confapp.SdkConfUIBridge.ISDKConfUIListener p0) { }
    public java.util.List getUserList() { return null; }
    public void addListener(java.lang.Object p0) { }
    public void removeListener(java.lang.Object p0) { }
    public static interface ISDKConfUIListener {
    }
    public static class SimpleSDKConfUIListener implements com.zipow.videobox.confapp.SdkConfUIBridge.ISDKConfUIListener {
        public boolean onChatMessageReceived(java.lang.String p0, long p1, java.lang.String p2, long p3, java.lang.String p4, java.lang.String p5, long p6) { return false; }
        public void onConfSilentModeChangedNotification(boolean p0, java.util.List<java.lang.Long> p1, boolean p2) { }
        public boolean onConfStatusChanged(int p0) { return false; }
        public boolean onConfStatusChanged2(int p0, long p1) { return false; }
        public void onDeviceStatusChanged(int p0, int p1) { }
        public void onJoinConfConfirmMeetingInfo(boolean p0, boolean p1, boolean p2) { }
        public void onJoinConfConfirmMeetingStatus(boolean p0, boolean p1) { }
        public void onJoinConfConfirmPasswordValidateResult(boolean p0, boolean p1) { }
        public boolean onUserEvent(int p0, long p1, int p2) { return false; }
        public boolean onUserJoinEvent(java.util.List<java.lang.Long> p0) { return false; }
        public boolean onUserLeftEvent(java.util.List<java.lang.Long> p0) { return false; }
        public boolean onUserStatusChanged(int p0, long p1, int p2) { return false; }
        public void onWebinarNeedRegister(boolean p0) { }
        public void onAudioSourceTypeChanged(int p0) { }
        public void onAnnotateStartedUp(boolean p0, long p1) { }
        public void onAnnotateShutDown() { }
    }
}
