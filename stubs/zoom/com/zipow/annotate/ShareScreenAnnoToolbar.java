/** Stand-in for the Zoom SDK class com.zipow.annotate.ShareScreenAnnoToolbar (not served by any registry): only the members this app calls. */
package com.zipow.annotate;

public class ShareScreenAnnoToolbar extends android.widget.LinearLayout {
    public ShareScreenAnnoToolbar(android.content.Context context) {
        super(context);
    }
    public ShareScreenAnnoToolbar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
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
