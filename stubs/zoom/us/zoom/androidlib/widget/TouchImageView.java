/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.TouchImageView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

public class TouchImageView extends android.widget.ImageView {
    public java.lang.Object d0;
    public android.view.View e0;
    public int f;
    public boolean f0;
    public boolean i0;
    public android.graphics.Rect j0;
    public boolean l;
    public boolean t;
    public TouchImageView(android.content.Context context) {
        super(context);
    }
    public TouchImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void g(int p0) { }
}
