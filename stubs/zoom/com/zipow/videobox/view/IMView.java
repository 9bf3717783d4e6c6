/** Stand-in for the Zoom SDK class com.zipow.videobox.view.IMView (not served by any registry): only the members this app calls. */
package com.zipow.videobox.view;

public class IMView extends android.widget.LinearLayout {
    public us.zoom.androidlib.widget.segement.ZMSegmentTabLayout f0;
    public static java.lang.Object f_2;
    /** The tabs' pager adapter. */
    public androidx.fragment.app.FragmentStatePagerAdapter k0;
    public IMView(android.content.Context context) {
        super(context);
    }
    public IMView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void m(java.lang.String p0) { }
    public static interface e_2 extends us.zoom.androidlib.util.IListener {
        default void X() { }
    }
    public static class f_2 {
    }
}
