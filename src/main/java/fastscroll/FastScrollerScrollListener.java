/*
 * Keeps the fast scroller's handle in step with the RecyclerView and tells the view provider when
 * scrolling starts and stops. onScrolled calls updatePosition, which turns the list's scroll
 * offset into a fraction from 0 to 1. It moves the handle to that fraction and then notifies each
 * registered PositionListener. Updates are skipped while the scroller's manuallyChangingPosition
 * flag is set, which the touch listener holds during a drag.
 */
package fastscroll;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.ArrayList;
import java.util.List;

public class FastScrollerScrollListener extends RecyclerView.OnScrollListener {

    public final FastScroller scroller;
    public List<PositionListener> listeners = new ArrayList<>();

    public FastScrollerScrollListener(FastScroller scroller) {
        this.scroller = scroller;
    }

    public void updatePosition(RecyclerView recyclerView) {

        int offset;
        int extent;
        int range;
        if(scroller.isVertical()) {
            offset = recyclerView.computeVerticalScrollOffset();
            extent = recyclerView.computeVerticalScrollExtent();
            range = recyclerView.computeVerticalScrollRange();
        } else {
            offset = recyclerView.computeHorizontalScrollOffset();
            extent = recyclerView.computeHorizontalScrollExtent();
            range = recyclerView.computeHorizontalScrollRange();
        }

        // The fraction is offset over scrollable distance: range 1000, extent 200 and offset 400
        // give 400 / 800 = 0.5. When the content fits (range equals extent), it stays at 0 instead
        // of dividing by zero.
        float position = range == extent ? 0f : (float) offset / (float) (range - extent);
        scroller.setScrollerPosition(position);
        for(PositionListener l : listeners) l.onPositionChanged(position);

    }

    /**
     * Holds the previous state, so onScrollStateChanged reports only transitions into or out of
     * idle; a switch from dragging to settling fires neither callback.
     */
    public int lastScrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if(newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
            scroller.getViewProvider().onScrollFinished();
        } else if(newState != RecyclerView.SCROLL_STATE_IDLE && lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            scroller.getViewProvider().onScrollStarted();
        }

        lastScrollState = newState;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Follow the list only while the handle exists and is not being dragged
        boolean shouldUpdate = scroller.handle != null && !scroller.manuallyChangingPosition && scroller.recyclerView.getChildCount() > 0;
        if(shouldUpdate) {
            updatePosition(recyclerView);
        }

    }

    public interface PositionListener {
        void onPositionChanged(float position);
    }

}
