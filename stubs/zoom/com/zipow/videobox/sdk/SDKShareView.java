/** Stand-in for the Zoom SDK class com.zipow.videobox.sdk.SDKShareView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.sdk;

public class SDKShareView extends android.widget.FrameLayout {
    public int contentHeight;
    public float contentX;
    public float contentY;
    public boolean destroyed;
    public float scaleHeight;
    public float scaleWidth;
    public SDKShareView(android.content.Context context) {
        super(context);
    }
    public SDKShareView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void g() { }
    public void setShareUser(long p0) { }
    public void updateRenderer(com.zipow.videobox.confapp.RendererUnitInfo p0, long p1) { }
    public void cleanup() { }
    public void setSharePauseStatuChanged(boolean p0) { }
    public void updateContent() { }
}
