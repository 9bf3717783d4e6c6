/*
 * Smooth-scrolls a list until the target row lines up with the top, and can highlight that row as
 * the scroll ends. The highlight is timed from the scroll duration that the base scroller
 * computes.
 */
package app.schedule.actions;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tint.DrawableTints;

public final class HighlightSmoothScroller extends LinearSmoothScroller {

    public final boolean highlight;
    public final RecyclerView recyclerView;
    public final int position;

    public HighlightSmoothScroller(Context context, boolean highlight,
                            RecyclerView recyclerView, int position) {
        super(context);
        this.highlight = highlight;
        this.recyclerView = recyclerView;
        this.position = position;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START
        return -1;
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        final int duration = super.calculateTimeForScrolling(dx);
        // The highlight is posted 85 ms before the computed duration runs out. For a 300 ms
        // scroll, it runs 215 ms after posting; for a scroll under 85 ms, the negative delay makes
        // it run as soon as possible.
        if (highlight) {
            recyclerView.postDelayed(
                    () -> DrawableTints.highlightItem(recyclerView, position),
                    duration - 85);
        }
        return duration;
    }
}
