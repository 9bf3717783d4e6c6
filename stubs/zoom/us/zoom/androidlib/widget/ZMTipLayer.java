/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.ZMTipLayer (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class ZMTipLayer extends android.widget.FrameLayout {
    public ZMTipLayer(android.content.Context context) {
        super(context);
    }
    public ZMTipLayer(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
