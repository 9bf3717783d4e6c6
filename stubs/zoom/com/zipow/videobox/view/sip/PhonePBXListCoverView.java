/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXListCoverView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

public class PhonePBXListCoverView extends android.widget.LinearLayout implements us.zoom.androidlib.util.IListener, android.view.View.OnClickListener {
    public static final int A0 = 1;
    public static final int F0 = 2;
    public static final int G0 = 3;
    /** The player of the voicemail or recording shown. */
    public android.media.MediaPlayer P0;
    public static final int S0 = 5;
    /** Posts the playback progress updates (message 1). */
    public android.os.Handler T0 = new android.os.Handler(android.os.Looper.getMainLooper());
    public static final int U0 = 7;
    public android.animation.ObjectAnimator d0;
    public java.lang.Object f_4;
    public android.view.View l;
    public android.view.View n0;
    public android.view.View q0;
    public java.util.List r0;
    public java.util.List s0;
    public java.lang.Object t;
    public android.widget.TextView t0;
    public android.view.View y0;
    public android.view.View z0;
    public PhonePBXListCoverView(android.content.Context context) {
        super(context);
    }
    public PhonePBXListCoverView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public boolean o() { return false; }
    public boolean n() { return false; }
    public void s() { }
    public void setSelectListItemView(android.view.View p0) { }
    public void y(boolean p0) { }
    public void k() { }
    public void setDynamicHeight(int p0) { }
    public void setDownloadProgress(int p0) { }
    public void d() { }
    public void g() { }
    public static void e(com.zipow.videobox.view.sip.PhonePBXListCoverView p0) { }
    public void onClick(android.view.View p0) { }
}
