/** Stand-in for the Zoom SDK class com.zipow.videobox.view.sip.PhonePBXSharedLineRecyclerView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view.sip;

public class PhonePBXSharedLineRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public static final int Y0 = 1;
    public static final int Z0 = 2;
    public java.lang.Object a1;
    public java.lang.Object b1;
    public java.lang.Object e1;
    public java.lang.Object f1;
    public java.lang.Object g1;
    public com.zipow.videobox.ptapp.PTUI.IPTUIListener h1;
    public java.lang.Object i1;
    public PhonePBXSharedLineRecyclerView(android.content.Context context) {
        super(context);
    }
    public PhonePBXSharedLineRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public com.zipow.videobox.view.IMAddrBookItem h0(java.lang.Object p0) { return null; }
    public com.zipow.videobox.view.IMAddrBookItem h0(java.lang.String p0) { return null; }
    public boolean k0(java.lang.String p0) { return false; }
    public void setParentFragment(java.lang.Object p0) { }
    public void j0() { }
    public int getDataCount() { return 0; }
    public void i0(java.lang.String p0) { }
}
