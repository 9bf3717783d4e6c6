/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.PullDownRefreshListView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class PullDownRefreshListView extends android.widget.ListView {
    public PullDownRefreshListView(android.content.Context context) {
        super(context);
    }
    public PullDownRefreshListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
