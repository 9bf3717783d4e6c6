/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXVoiceMailListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

public class PhonePBXVoiceMailListView extends us.zoom.androidlib.widget.PullDownRefreshListView {
    public android.view.View d0;
    public java.lang.Object m0;
    public android.view.View o0;
    public java.util.List r0;
    public android.app.Dialog s0;
    public android.widget.TextView t0;
    public PhonePBXVoiceMailListView(android.content.Context context) {
        super(context);
    }
    public PhonePBXVoiceMailListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setParentFragment(java.lang.Object p0) { }
    public void setPullDownRefreshEnabled(boolean p0) { }
    public void i() { }
    public int getDataCount() { return 0; }
    public void setDeleteMode(boolean p0) { }
    public void o() { }
}
