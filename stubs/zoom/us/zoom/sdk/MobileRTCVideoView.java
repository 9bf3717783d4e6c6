/** Stand-in for the Zoom SDK class us.zoom.sdk.MobileRTCVideoView (not served by any registry): only the members this app calls. */
package us.zoom.sdk;

/**
 * In this stub the renderer methods do nothing: startRenderer returns null and isRunning returns
 * false.
 */
public class MobileRTCVideoView extends android.widget.FrameLayout {
    public MobileRTCVideoView(android.content.Context context) {
        super(context);
    }
    public MobileRTCVideoView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public static class VideoRenderView extends android.opengl.GLSurfaceView {
        public int groupIndex;
        public boolean rendererStopped;
        public VideoRenderView(android.content.Context context) {
            super(context);
        }
        public VideoRenderView(android.content.Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
        }
        public java.lang.Object startRenderer(float p0) { return null; }
        public boolean isRunning() { return false; }
        public void stopRenderer() { }
        public void requestRender() { }
    }
}
