/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMCheckedTextView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMCheckedTextView extends android.widget.CheckedTextView {
    public ZMCheckedTextView(android.content.Context context) {
        super(context);
    }
    public ZMCheckedTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
