package fastscroll;

import android.view.MotionEvent;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.FastScroller;

public class FastScrollerTouchListener implements View.OnTouchListener {

    public final FastScroller scroller;

    public FastScrollerTouchListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Parents are asked not to intercept on every event, so the list cannot take over a drag.
        scroller.requestDisallowInterceptTouchEvent(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

            if (scroller.m0 != null && motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                scroller.l0.onHandleGrabbed();
            }

            scroller.k0 =true;
            float relativePos;
            // c() selects the vertical axis
            if (scroller.c()) {

                // getLocationInWindow overwrites both entries, so the preset values are not used.
                int[] location = {0, (int) scroller.c0.getY()};
                ((View)scroller.c0.getParent()).getLocationInWindow(location);
                relativePos = motionEvent.getRawY() - location[1];
                // Touch 150px below the parent's top, with height 600 and child height 100, gives
                // 150 / 500 = 0.3.
                relativePos/= scroller.getHeight() - scroller.c0.getHeight();

            } else {
                int[] location = {(int) scroller.c0.getX(), 0};
                ((View)scroller.c0.getParent()).getLocationInWindow(location);
                relativePos = motionEvent.getRawX() - location[0];
                relativePos/= scroller.getWidth() - scroller.c0.getWidth();

            }

            scroller.setScrollerPosition(relativePos);
            FastScroller.a(scroller, relativePos);
            return true;

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            scroller.k0 = false;
            if (scroller.m0 != null) {
                scroller.l0.onHandleReleased();
            }
            return true;
        }
        return false;
    }
}
