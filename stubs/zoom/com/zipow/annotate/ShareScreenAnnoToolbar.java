/** Stand-in for the Zoom SDK class com.zipow.annotate.ShareScreenAnnoToolbar (not served by any registry): only the members this app calls. */
package com.zipow.annotate;

public class ShareScreenAnnoToolbar {
    public ShareScreenAnnoToolbar() {
    }
    public ShareScreenAnnoToolbar(com.zipow.annotate.ShareScreenAnnoToolbar.Listener p0, boolean p1, boolean p2) {
    }
    public void onAnnotateStartedUp(boolean p0, long p1) { }
    public void onAnnotateShutDown() { }
    public void setAnnoToolbarVisible(boolean p0) { }
    public void setAnnotateDisableWhenStopShare() { }
    public void destroy() { }
    public boolean isAnnotationStart() { return false; }
    public static interface Listener extends us.zoom.androidlib.util.IListener {
        default void onAnnoStatusChanged() { }
        default void onClickStopShare() { }
        default void onDesktopModeChange(boolean p0) { }
    }
}
