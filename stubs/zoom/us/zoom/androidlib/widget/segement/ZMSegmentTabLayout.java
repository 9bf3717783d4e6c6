/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.segement.ZMSegmentTabLayout (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget.segement;

public class ZMSegmentTabLayout extends android.widget.LinearLayout {
    public int currentTab;
    public us.zoom.androidlib.widget.segement.ZMSegmentTabLayout.OnTabSelectListener onTabSelectListener;
    public ZMSegmentTabLayout(android.content.Context context) {
        super(context);
    }
    public ZMSegmentTabLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setCurrentTab(int p0) { currentTab = p0; }
    public int getCurrentTab() { return currentTab; }
    public static interface OnTabSelectListener extends us.zoom.androidlib.util.IListener {
        void onTabSelect(int p0);
        void onTabReselect(int p0);
    }
}
