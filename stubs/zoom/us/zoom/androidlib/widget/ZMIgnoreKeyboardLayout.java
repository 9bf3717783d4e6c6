/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMIgnoreKeyboardLayout (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMIgnoreKeyboardLayout extends android.widget.FrameLayout {
    public ZMIgnoreKeyboardLayout(android.content.Context context) {
        super(context);
    }
    public ZMIgnoreKeyboardLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setIgnoreKeyboardOpen(boolean p0) { }
}
