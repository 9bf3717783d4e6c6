package app.meeting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Scroller;

/**
 * A page of shared content shown zoomed in a view: where the page sits (offsetX, offsetY), its zoom,
 * and the fling that ScrollRunnable plays out.
 */
public class RenameDialog extends View {
    /** A width and a height, in pixels. */
    public static class PageSize {
        public int width;
        public int height;

        public PageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Scroller scroller;
    /** The page shown, or null before one is loaded. */
    public Object pageInfo;
    /** The page's size, and the view's. */
    public PageSize pageSize;
    public PageSize viewSize = new PageSize(0, 0);
    public float offsetX;
    public float offsetY;
    public double zoom = 1;
    /** The view was torn down: no more scrolling runs. */
    public boolean isDestroyed;

    public RenameDialog(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewSize = new PageSize(w, h);
    }

    /** Starts a fling of the page at these speeds, in pixels per second. */
    public void fling(int velocityX, int velocityY) {
        if (pageSize == null) {
            return;
        }
        int minX = (int) Math.min(0, viewSize.width - zoom * pageSize.width);
        int minY = (int) Math.min(0, viewSize.height - zoom * pageSize.height);
        scroller.fling((int) offsetX, (int) offsetY, velocityX, velocityY, minX, 0, minY, 0);
        handler.post(new ScrollRunnable(this));
    }

    /** Shows the page at the current offset. */
    public void applyOffset() {
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        isDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
