/** Stand-in for the Zoom SDK class us.zoom.androidlib.material.ZMViewPagerBottomSheetBehavior (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.material;

public class ZMViewPagerBottomSheetBehavior<V extends android.view.View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V> {
    public static java.lang.String c(android.view.View p0) { return null; }
    public void d(int p0) { }
    public static java.lang.String c(android.widget.FrameLayout p0) { return null; }
    public static class b_2 {
    }
}
