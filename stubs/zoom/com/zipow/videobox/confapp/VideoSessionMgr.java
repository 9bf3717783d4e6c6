/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.VideoSessionMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp;

public class VideoSessionMgr {
    public void setLeadShipMode(boolean p0, long p1) { }
    public void handleFECCCmd(int p0, long p1) { }
    public boolean isVideoStarted() { return false; }
    public boolean isPreviewing() { return false; }
    public java.lang.String getDefaultDevice() { return null; }
    public java.lang.String getDefaultCameraToUse() { return null; }
    public boolean rotateDevice(int p0, long p1) { return false; }
    public long getActiveUserID() { return 0L; }
    public boolean stopMyVideo(long p0) { return false; }
    public boolean startMyVideo(long p0) { return false; }
    public java.lang.String getActiveDeckUserID(boolean p0) { return null; }
    public void destroyVideoUnit(com.zipow.videobox.sdk.SDKVideoUnit p0) { }
    public boolean hideNoVideoUserInWallView() { return false; }
    public boolean isManualMode() { return false; }
    public long getSelectedUser() { return 0L; }
    public void setAspectMode(java.lang.Object p0, java.lang.Object p1) { }
    public boolean isLeaderofLeadMode(long p0) { return false; }
    public boolean canControlltheCam(long p0) { return false; }
    public com.zipow.videobox.sdk.SDKVideoUnit createVideoUnit(boolean p0, int p1, int p2, com.zipow.videobox.confapp.RendererUnitInfo p3, int p4) { return null; }
}
