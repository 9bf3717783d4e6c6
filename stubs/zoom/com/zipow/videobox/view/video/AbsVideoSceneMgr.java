/** Stand-in for the Zoom SDK class com.zipow.videobox.view.video.AbsVideoSceneMgr (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.video;

public class AbsVideoSceneMgr {
    public java.util.List<com.zipow.videobox.view.video.AbsVideoScene> b_5 = new java.util.ArrayList<>();
    public int h;
    public void L(boolean p0) { }
    public com.zipow.videobox.view.video.AbsVideoScene j() { return null; }
    public boolean t() { return false; }
    public boolean I(android.view.MotionEvent p0) { return false; }
    public boolean K(android.view.MotionEvent p0) { return false; }
    public void z(android.view.MotionEvent p0) { }
    public void G(android.view.MotionEvent p0, android.view.MotionEvent p1, float p2, float p3) { }
    public void A(android.view.MotionEvent p0) { }
    public void B(android.view.MotionEvent p0, android.view.MotionEvent p1, float p2, float p3) { }
    public boolean F(boolean p0) { return false; }
    public void e(long p0) { }
    public void c(long p0) { }
    public void d(long p0) { }
    /** The context the scenes draw in; l: whether the shared content keeps its own aspect ratio. */
    public android.content.Context context;
    public boolean l;
    public AbsVideoSceneMgr() {
    }
    public AbsVideoSceneMgr(android.content.Context context) {
        this.context = context;
    }
}
