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
        public int getCount() { return 0; }
        public java.lang.Object getItem(int p0) { return null; }
        public long getItemId(int p0) { return 0L; }
        public android.view.View getView(int p0, android.view.View p1, android.view.ViewGroup p2) { return null; }
        public int getViewTypeCount() { return 0; }
        public int getItemViewType(int p0) { return 0; }
        public java.lang.String getSearchText(java.lang.Object p0) { return null; }
    }
    public static class a {
        public java.lang.String a(java.lang.Object p0) { return null; }
        public int getCount() { return 0; }
        public com.zipow.videobox.view.IMAddrBookItem getItem(int p0) { return null; }
        public long getItemId(int p0) { return 0L; }
        public android.view.View getView(int p0, android.view.View p1, android.view.ViewGroup p2) { return null; }
        public int getItemViewType(int p0) { return 0; }
        public int getViewTypeCount() { return 0; }
    }
}
