/*
 * Turns touches on the fast scroller into scroll positions. Down and move events mark the scroller
 * as manually moving, convert the finger's raw coordinate into a fraction of the track, and apply
 * it to both the handle and the list; up clears the flag.
 */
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
        // Requested on every event so parent views do not take the gesture away from the handle.
        scroller.requestDisallowInterceptTouchEvent(true);
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

            if (scroller.titleProvider != null && motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                scroller.viewProvider.onHandleGrabbed();
            }

            // While this is set, the scroll listener stops moving the handle on list scrolls, so
            // the handle does not fight the finger.
            scroller.manuallyChangingPosition =true;
            float relativePos;
            // isVertical() selects the vertical axis
            if (scroller.isVertical()) {

                int[] location = {0, (int) scroller.handle.getY()};
                ((View)scroller.handle.getParent()).getLocationInWindow(location);
                // getLocationInWindow overwrites both entries, so this is the finger's distance
                // from the window edge of the handle's parent.
                relativePos = motionEvent.getRawY() - location[1];
                // Dividing by the track length (scroller size minus handle size) gives a fraction:
                // height 500, handle 100 and finger 200 px down give 200 / 400 = 0.5.
                relativePos/= scroller.getHeight() - scroller.handle.getHeight();

            } else {
                int[] location = {(int) scroller.handle.getX(), 0};
                ((View)scroller.handle.getParent()).getLocationInWindow(location);
                relativePos = motionEvent.getRawX() - location[0];
                relativePos/= scroller.getWidth() - scroller.handle.getWidth();

            }

            scroller.setScrollerPosition(relativePos);
            scroller.setRecyclerViewPosition(relativePos);
            return true;

        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            scroller.manuallyChangingPosition = false;
            if (scroller.titleProvider != null) {
                scroller.viewProvider.onHandleReleased();
            }
            return true;
        }
        // Other actions, such as cancel, return false and leave manuallyChangingPosition as it
        // was.
        return false;
    }
}
