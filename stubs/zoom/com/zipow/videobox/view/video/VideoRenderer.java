/** Stand-in for the Zoom SDK class com.zipow.videobox.view.video.VideoRenderer (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.video;

public class VideoRenderer {
    public VideoRenderer() {
    }
    public VideoRenderer(android.view.View p0, int p1) {
    }
    public void onGLSurfaceCreated() { }
    public void onGLSurfaceChanged(int p0, int p1) { }
    public void onGLSurfaceDestoryed() { }
    public void onDrawFrame(javax.microedition.khronos.opengles.GL10 p0, com.zipow.videobox.view.video.VideoRenderer p1) { }
    public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 p0, javax.microedition.khronos.egl.EGLConfig p1) { }
    public int getWidth() { return 0; }
    public int getHeight() { return 0; }
    public void onSurfaceChanged(javax.microedition.khronos.opengles.GL10 p0, int p1, int p2) { }
    public void onDrawFrame(javax.microedition.khronos.opengles.GL10 p0) { }
    public void beforeGLContextDestroyed() { }
}
