/*
 * Turns a snapping list's stops into page changes: when scrolling goes idle, it asks the snap
 * helper for the view it settled on, maps that view to its position through the layout manager,
 * and calls onPageSelected only when the position differs from the last one reported.
 */
package com.brivivel.android.app.widget.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Reports the page a snap helper settles on, once per change of page.
 */
public abstract class SnapHelperPageChangeListener extends RecyclerView.OnScrollListener {

    private final SnapHelper snapHelper;
    private final RecyclerView.LayoutManager layoutManager;
    /**
     * Starts at NO_POSITION, so the first settled page, even page 0, is reported.
     */
    private int currentPosition = RecyclerView.NO_POSITION;

    public SnapHelperPageChangeListener(SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager) {
        this.snapHelper = snapHelper;
        this.layoutManager = layoutManager;
    }

    public abstract void onPageSelected(int position);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        final View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        final int position = layoutManager.getPosition(snapView);
        if (position != RecyclerView.NO_POSITION && position != currentPosition) {
            currentPosition = position;
            onPageSelected(position);
        }
    }
}
