/** Stand-in for the Zoom SDK class com.zipow.videobox.view.video.ZPGLTextureView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.video;

public class ZPGLTextureView extends android.view.TextureView {
    public ZPGLTextureView(android.content.Context context) {
        super(context);
    }
    public ZPGLTextureView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setRenderMode(int p0) { }
}
