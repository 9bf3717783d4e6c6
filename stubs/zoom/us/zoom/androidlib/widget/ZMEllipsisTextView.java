/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMEllipsisTextView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMEllipsisTextView extends android.widget.TextView {
    public ZMEllipsisTextView(android.content.Context context) {
        super(context);
    }
    public ZMEllipsisTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void a(java.lang.String p0, int p1) { }
}
