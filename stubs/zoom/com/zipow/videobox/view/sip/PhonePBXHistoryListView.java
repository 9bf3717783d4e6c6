/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXHistoryListView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

public class PhonePBXHistoryListView extends us.zoom.androidlib.widget.PullDownRefreshListView {
    public android.widget.BaseAdapter m0;
    public android.view.View n0;
    public android.view.View o0;
    public java.util.List r0;
    public java.util.List s0;
    public android.app.Dialog t0;
    public java.lang.Object u0;
    public com.zipow.videobox.ptapp.PTUI.IPTUIListener v0;
    public PhonePBXHistoryListView(android.content.Context context) {
        super(context);
    }
    public PhonePBXHistoryListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    private java.lang.Object heldParentFragment;
    public void setParentFragment(java.lang.Object p0) { heldParentFragment = p0; }
    public java.lang.Object setOnAccessibilityControl(java.lang.Object p0) { return null; }
    public void setPullDownRefreshEnabled(boolean p0) { }
    public void i() { }
    public void k() { }
    public int getDataCount() { return 0; }
    public void setDeleteMode(boolean p0) { }
    public void g() { }
    public void q() { }
    public java.lang.Object getDataAdapter() { return null; }
    public java.lang.Object getParentFragment() { return heldParentFragment; }
}
