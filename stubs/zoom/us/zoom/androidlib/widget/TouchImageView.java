/** Stand-in for the Zoom SDK class us.zoom.androidlib.widget.TouchImageView (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.widget;

/**
 * An image that can be zoomed (f) and dragged or flung (offsets l, t) inside its bounds (j0); the fling's scroller
 * is d0 and its steps are posted on e0. A touch sets f0, which stops a fling.
 */
public class TouchImageView extends android.widget.ImageView {
    /** The image's size in pixels: width a, height b. */
    public static class ImageSize {
        public int a;
        public int b;
    }

    public android.widget.OverScroller d0;
    public android.view.View e0 = this;
    public double f = 1.0;
    public boolean f0;
    public ImageSize i0;
    public android.graphics.Rect j0;
    public float l;
    public float t;
    public TouchImageView(android.content.Context context) {
        super(context);
        d0 = new android.widget.OverScroller(context);
    }
    public TouchImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        d0 = new android.widget.OverScroller(context);
    }
    /** Ends the fling: the scroller stops where it is (reason 0: an edge was reached). */
    public void g(int p0) {
        d0.forceFinished(true);
    }
}
