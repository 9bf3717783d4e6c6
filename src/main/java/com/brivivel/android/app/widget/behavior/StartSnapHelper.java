/*
 * Snaps a RecyclerView so an item's start lines up with the list's padded start. For a
 * LinearLayoutManager, findSnapView picks the first visible item when its end lies at least half
 * its size past the leading edge and otherwise the next item, and gives no target once the last
 * item is fully visible. calculateDistanceToFinalSnap then measures from that item's decorated
 * start to the padded start on each scrollable axis. Under a right-to-left configuration both
 * attaching and stopSnap return early.
 */
package com.brivivel.android.app.widget.behavior;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends BaseSnapHelper{

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        // In RTL the superclass is never attached, so no snapping is installed.
        if (noNeedSnapping(recyclerView)) {
            return;
        }
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Axes that can't scroll get 0: in a vertical list with top padding 16 and an item
        // starting at 40, out is {0, 24}.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // The scroll orientation picks the helper; other layout managers fall back to the base
        // class.
        if(layoutManager instanceof LinearLayoutManager){
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    @Override
    public void stopSnap(RecyclerView recyclerView) {
        // Same RTL check as attachToRecyclerView, so stopping is skipped where snapping was never
        // attached.
        if (noNeedSnapping(recyclerView)) {
            return;
        }
        super.stopSnap(recyclerView);
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            // NO_POSITION comes back for an empty or unlaid list, which yields no snap target.
            int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            boolean isLastItem = ((LinearLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            } else {
                View child = layoutManager.findViewByPosition(firstChild);
                // For a 300px item, an end at 160 passes (160 >= 150) and the item is chosen; an
                // end at 140 moves to the next position.
                if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2
                        && helper.getDecoratedEnd(child) > 0) {
                    // If at least half of the child view is visible, snap to it
                    return child;
                } else if (((LinearLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    // No snapping when the last item is fully visible
                    return null;
                } else {
                    // Otherwise snap to the next item
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // A positive result means the item starts past the padded start; scrolling by it aligns
        // the two.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private boolean noNeedSnapping(RecyclerView recyclerView) {
        // A null RecyclerView never counts as RTL, so attaching null still reaches the superclass.
        return recyclerView != null && recyclerView.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
