package app.share.video;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.zipow.nydus.VideoSize;
import com.zipow.videobox.view.video.AbsVideoScene;
import com.zipow.videobox.view.video.AbsVideoSceneMgr;

/**
 * The shared content shown in a video unit, which the user drags, flings and zooms (a double tap doubles or
 * resets the scale). Offsets stay between the content's far edge at the unit's edge and 0.
 */
public class VideoScene extends AbsVideoScene {
    public final AbsVideoSceneMgr mgr;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The unit the content is drawn in. */
    public View unit;
    /** The content's size in pixels. */
    public VideoSize contentSize;
    public OverScroller scroller;
    public double scale = 1.0;
    public float offsetX;
    public float offsetY;
    /** A touch stopped the fling under way. */
    public boolean flingStopped;
    public boolean visible;

    public VideoScene(AbsVideoSceneMgr mgr) {
        this.mgr = mgr;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            flingStopped = true;
        }
        return visible && unit != null;
    }

    public boolean onVideoViewSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    public void onDoubleTap(MotionEvent event) {
        scale = scale > 1.0 ? 1.0 : 2.0;
        moveBy(0, 0);
    }

    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        moveBy(-distanceX, -distanceY);
    }

    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (unit == null || contentSize == null) {
            return;
        }
        if (scroller == null) {
            scroller = new OverScroller(unit.getContext());
        }
        flingStopped = false;
        int minX = Math.min(0, (int) (unit.getWidth() - scale * contentSize.width));
        int minY = Math.min(0, (int) (unit.getHeight() - scale * contentSize.height));
        scroller.fling((int) offsetX, (int) offsetY, (int) velocityX, (int) velocityY, minX, 0, minY, 0);
        handler.post(new ShareVideoFlingRunnable(this));
    }

    /** Shows the content at the current offsets. */
    public void applyContentOffset() {
        if (unit != null) {
            unit.scrollTo(Math.round(-offsetX), Math.round(-offsetY));
        }
    }

    /** Hears the content's offset move, after it is applied; the share scene tells its listener. */
    public void onContentOffsetChanged() {
    }

    private void moveBy(float dx, float dy) {
        if (unit == null || contentSize == null) {
            return;
        }
        float minX = Math.min(0f, (float) (unit.getWidth() - scale * contentSize.width));
        float minY = Math.min(0f, (float) (unit.getHeight() - scale * contentSize.height));
        offsetX = Math.max(minX, Math.min(0f, offsetX + dx));
        offsetY = Math.max(minY, Math.min(0f, offsetY + dy));
        applyContentOffset();
        onContentOffsetChanged();
    }
}
