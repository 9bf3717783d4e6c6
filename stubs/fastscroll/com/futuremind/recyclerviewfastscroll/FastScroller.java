/*
 * Stand-in for com.futuremind.recyclerfastscroll:fastscroll (FastScroller), which Maven Central
 * does not serve. Only the members the app calls; the touch and scroll handling are the app's
 * own fastscroll.FastScrollerTouchListener and fastscroll.FastScrollerScrollListener.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

import fastscroll.FastScrollerScrollListener;
import fastscroll.FastScrollerTouchListener;
import fastscroll.SectionTitleProvider;

/**
 * A handle beside a RecyclerView that shows and sets the list position; a bubble shows the
 * section title when the adapter provides one.
 */
public class FastScroller extends LinearLayout {

    public final FastScrollerScrollListener scrollListener = new FastScrollerScrollListener(this);
    public RecyclerView recyclerView;
    public View bubble;
    public View handle;
    public TextView bubbleTextView;
    public int bubbleOffset;
    public boolean manuallyChangingPosition;
    public ScrollerViewProvider viewProvider;
    public SectionTitleProvider titleProvider;

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        this.viewProvider = viewProvider;
        viewProvider.setFastScroller(this);
        bubble = viewProvider.provideBubbleView(this);
        handle = viewProvider.provideHandleView(this);
        bubbleTextView = viewProvider.provideBubbleTextView();
        addView(bubble);
        addView(handle);
    }

    public ScrollerViewProvider getViewProvider() {
        return viewProvider;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getAdapter() instanceof SectionTitleProvider) {
            titleProvider = (SectionTitleProvider) recyclerView.getAdapter();
        }
        recyclerView.addOnScrollListener(scrollListener);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (handle == null) {
            return;
        }
        handle.setOnTouchListener(new FastScrollerTouchListener(this));
        bubbleOffset = viewProvider.getBubbleOffset();
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            scrollListener.updatePosition(recyclerView);
        }
    }

    /**
     * Moves the handle and the bubble to a relative position from 0 to 1 along the scroll axis.
     */
    public void setScrollerPosition(float relativePos) {
        if (isVertical()) {
            float handleSpace = getHeight() - handle.getHeight();
            bubble.setY(inRange(0, getHeight() - bubble.getHeight(), relativePos * handleSpace + bubbleOffset));
            handle.setY(inRange(0, handleSpace, relativePos * handleSpace));
        } else {
            float handleSpace = getWidth() - handle.getWidth();
            bubble.setX(inRange(0, getWidth() - bubble.getWidth(), relativePos * handleSpace + bubbleOffset));
            handle.setX(inRange(0, handleSpace, relativePos * handleSpace));
        }
    }

    /**
     * Scrolls the list to the item at a relative position and shows its section title.
     */
    public void setRecyclerViewPosition(float relativePos) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        int itemCount = recyclerView.getAdapter().getItemCount();
        int targetPos = (int) inRange(0, itemCount - 1, (int) (relativePos * itemCount));
        recyclerView.scrollToPosition(targetPos);
        if (titleProvider != null && bubbleTextView != null) {
            bubbleTextView.setText(titleProvider.getSectionTitle(targetPos));
        }
    }

    private static float inRange(float min, float max, float value) {
        return Math.min(Math.max(min, value), max);
    }
}
