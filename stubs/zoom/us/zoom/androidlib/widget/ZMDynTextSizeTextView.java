/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMDynTextSizeTextView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMDynTextSizeTextView extends android.widget.TextView {
    public ZMDynTextSizeTextView(android.content.Context context) {
        super(context);
    }
    public ZMDynTextSizeTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
