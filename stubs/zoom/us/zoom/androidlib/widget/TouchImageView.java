/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.TouchImageView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class TouchImageView extends android.widget.ImageView {
    public android.widget.OverScroller d0;
    public android.view.View e0;
    public java.lang.Object f;
    public java.lang.Object f0;
    public java.lang.Object i0;
    public android.graphics.Rect j0;
    public java.lang.Object l;
    public int t;
    public TouchImageView(android.content.Context context) {
        super(context);
    }
    public TouchImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void g(int p0) { }
}
