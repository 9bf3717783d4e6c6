/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.QuickSearchListView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class QuickSearchListView extends android.widget.LinearLayout {
    public java.lang.Object e0;
    public java.lang.Object f;
    public android.widget.AbsListView.OnScrollListener f0;
    public QuickSearchListView(android.content.Context context) {
        super(context);
    }
    public QuickSearchListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public java.lang.String c(int p0) { return null; }
    public void f() { }
    public static class QuickSearchAdapter {
    }
    public static class a {
    }
}
