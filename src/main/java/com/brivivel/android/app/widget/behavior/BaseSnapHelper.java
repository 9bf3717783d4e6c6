/*
 * Snaps a RecyclerView that uses a LinearLayoutManager to the child whose center lies nearest the
 * center of the visible area, in whichever direction the layout scrolls. Other layout managers are
 * handed to LinearSnapHelper. No target is returned once the last item is fully visible, so the
 * list can rest at its end. The orientation helpers are created lazily and cached, and stopSnap
 * reuses findSnapView to scroll to the current target.
 */
package com.brivivel.android.app.widget.behavior;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
* Allows vertical and horizontal snap on any view. Implements logic for center snap.
*/
public class BaseSnapHelper extends LinearSnapHelper {
    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        // When the last adapter item is fully on screen, no view is chosen, so snapping does not
        // pull the list back from its end.
        boolean lastCompleteVisible = llm.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (lastCompleteVisible) {
            return null;
        }

        View closestChild = null;
        int center;
        // With clipToPadding, the target is the middle of the area inside the padding; for
        // example, a start of 16 and 300px of space give 166. Without it, half of the end position
        // is used.
        if (layoutManager.getClipToPadding()) {
            int start = helper.getStartAfterPadding();
            center = start + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            // The strict comparison keeps the earlier child when two are equally close.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        // Vertical is checked first, so a manager that scrolls both ways snaps vertically.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }
    
    public OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is created on first use and then reused, bound to the layout manager passed
        // that first time.
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
    
    public OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }
    
    // Smoothly scrolls to the current snap target view
    public void stopSnap(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);

        int targetPos = layoutManager.getPosition(snapView);
        // Returns quietly when LinearSnapHelper supplies no scroller or when the view has no
        // adapter position.
        if (smoothScroller == null || targetPos == RecyclerView.NO_POSITION) {
            return;
        }
        
        smoothScroller.setTargetPosition(targetPos);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
