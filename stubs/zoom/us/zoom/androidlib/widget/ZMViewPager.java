/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMViewPager (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMViewPager extends androidx.viewpager.widget.ViewPager {
    public ZMViewPager(android.content.Context context) {
        super(context);
    }
    public ZMViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOffscreenPageLimit(int p0) { }
}
