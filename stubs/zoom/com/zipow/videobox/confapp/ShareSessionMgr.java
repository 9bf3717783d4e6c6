/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.ShareSessionMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class ShareSessionMgr {
    private boolean heldShowAnnotatorName;
    public void remoteControlCharInput(java.lang.String p0) { }
    public void remoteControlKeyInput(int p0) { }
    public long getPureComputerAudioSharingUserID() { return 0L; }
    public boolean isViewingPureComputerAudio() { return false; }
    public long getActiveUserID() { return 0L; }
    public int getShareStatus() { return 0; }
    public com.zipow.videobox.sdk.SDKShareUnit createSDKShareUnit(int p0, int p1, com.zipow.videobox.confapp.RendererUnitInfo p2, int p3) { return null; }
    public com.zipow.nydus.VideoSize getShareDataResolution(long p0) { return null; }
    public void EnableShowAnnotatorName(boolean p0) { heldShowAnnotatorName = p0; }
    public void DisableAttendeeAnnotationForMySharedContent(boolean p0) { }
    public boolean senderSupportAnnotation(long p0) { return false; }
    public boolean isAttendeeAnnotationDisabledForMySharedContent() { return false; }
    public boolean isShowAnnotatorName() { return heldShowAnnotatorName; }
    /**
     * This stub ends nothing here, whereas the SDK's ShareSessionMgr stops the share that is
     * running.
     */
    public void stopShare() { }
    public void requestToStopPureComputerAudioShare(long p0) { }
}
