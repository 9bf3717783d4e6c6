/** Stand-in for the Zoom SDK class com.zipow.videobox.confapp.component.ZMConfComponentMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.confapp.component;

public class ZMConfComponentMgr {
    private static ZMConfComponentMgr instance;
    public static synchronized com.zipow.videobox.confapp.component.ZMConfComponentMgr getInstance() { if (instance == null) { instance = new ZMConfComponentMgr(); } return instance; }
    public app.share.video.ShareVideoScene getShareVideoScene() { return null; }
    public void showShareChoice() { }
    public void stopShare() { }
    public void sinkInMuteVideo(boolean p0) { }
    public void sinkInClickBtnVideo() { }
    public boolean canSwitchCamera() { return false; }
    public void onClickSwitchCamera() { }
    public void startShareWebview(java.lang.String p0) { }
    public void sinkInFeccUserApproved(long p0) { }
}
