/*
 * Keeps a row of dots in step with a RecyclerView whose pages are snapped by a SnapHelper.
 * attachToSnapHelper stores the recycler and snap helper, puts a data observer on the adapter that
 * calls refreshDots on inserts, removals, moves and full changes, and posts the setup of a scroll
 * listener. On each scroll the listener asks the SnapHelper for the snapped view and its distance
 * to rest, and turns that into a current position, a neighbour position and an offset from 0 to
 * 0.5. The indicator then widens and recolours those two dots. The observer is dropped on detach
 * and put back, with a refresh, on attach.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Dots indicator driven by a RecyclerView and its SnapHelper.
 */
public class RecyclerViewDotsIndicator extends DotsIndicator {
    /**
     * These fields are only set by attachToSnapHelper, and getCurrentItem and getItemCount
     * dereference them, so those calls need an attach first.
     */
    private RecyclerView recyclerView;
    private SnapHelper snapHelper;
    private ScrollListenerHelper onScrollListener;
    /**
     * Remembers which adapter holds the observer and whether it is registered, so unregistering
     * reaches that same adapter and registering happens at most once.
     */
    private RecyclerView.Adapter<?> observedAdapter;
    private RecyclerView.AdapterDataObserver dataObserver;
    private boolean observerRegistered;

    public RecyclerViewDotsIndicator(final Context context) {
        super(context);
    }

    public RecyclerViewDotsIndicator(final Context context,
                                     final AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewDotsIndicator(final Context context,
                                     final AttributeSet attrs,
                                     final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addOnPageChangedListener() {
        // Removing first leaves the recycler with a single listener from this indicator when the
        // setup runs again.
        recyclerView.removeOnScrollListener(onScrollListener);
        onScrollListener = buildOnScrollListener();
        recyclerView.addOnScrollListener(onScrollListener);
        // Primes the dots from the snapped item with no neighbour (-1) and offset 0, so only the
        // current dot's width is set, to the full factor. If nothing is snapped, getCurrentItem
        // gives -1 and nothing changes.
        onScrollListener.onPageScrolled(getCurrentItem(), -1, 0);
    }

    private ScrollListenerHelper buildOnScrollListener() {
        return new ScrollListenerHelper(snapHelper, recyclerView.getLayoutManager()) {
            @Override
            public void onPageScrolled(int position, int nextPosition, float positionOffset) {
                if (position >= 0 && position < dots.size()) {
                    final ImageView currentDot = dots.get(position);
                    // The current dot shrinks from the full factor toward 1 as the offset grows.
                    // With a factor of 3, offset 0 gives 3, 0.25 gives 2.5 and the capped 0.5
                    // gives 2.
                    setDotWidth(currentDot, 1 + (dotsWidthFactor - 1) * (1 - positionOffset));

                    if (nextPosition >= 0 && nextPosition < dots.size()) {
                        final ImageView nextDot = dots.get(nextPosition);
                        // The neighbour grows by the mirrored amount. With a factor of 3 and
                        // offset 0.25 it gets 1.5.
                        setDotWidth(nextDot, 1 + (dotsWidthFactor - 1) * positionOffset);

                        // The casts rely on each dot's background being a GradientDrawable.
                        final GradientDrawable currentDrawable = (GradientDrawable) currentDot.getBackground();
                        final GradientDrawable nextDrawable = (GradientDrawable) nextDot.getBackground();

                        // Blending is skipped when both colours are equal, because it would change
                        // nothing.
                        if (selectedDotColor != dotsColor) {
                            // The current dot fades from the selected colour toward the plain one
                            // and the neighbour does the reverse. At the capped offset of 0.5 both
                            // reach the midpoint.
                            final int selectedDotNewColor = (int) argbEvaluator.evaluate(positionOffset, selectedDotColor, dotsColor);
                            final int dotNewColor = (int) argbEvaluator.evaluate(positionOffset, dotsColor, selectedDotColor);

                            nextDrawable.setColor(dotNewColor);
                            // In progress mode, a dot at or before the current item keeps the full
                            // selected colour instead of fading.
                            if (progressMode && position <= getCurrentItem()) {
                                currentDrawable.setColor(selectedDotColor);
                            } else {
                                currentDrawable.setColor(selectedDotNewColor);
                            }
                        }
                        invalidate();
                    }
                }
            }
        };
    }

    /**
     * Does nothing unless an observer is registered, so repeated calls never unregister twice.
     */
    private void unregisterDataObserver() {
        if (observerRegistered) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
            observerRegistered = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies only when an adapter was set and a detach dropped its observer. refreshDots
        // picks up changes made while the view was detached.
        if (observedAdapter != null && !observerRegistered) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
            refreshDots();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterDataObserver();
        super.onDetachedFromWindow();
    }

    private void setupAdapterListener(final RecyclerView.Adapter adapter) {
        // Drops the observer from any previous adapter before the new one replaces it.
        unregisterDataObserver();
        observedAdapter = adapter;
        // Each handled change rebuilds every dot, and the positions and counts passed in are
        // ignored.
        dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshDots();
            }

            @Override
            public void onItemRangeInserted(final int positionStart,
                          final int itemCount) {
                refreshDots();
            }

            @Override
            public void onItemRangeMoved(final int fromPosition,
                                         final int toPosition,
                                         final int itemCount) {
                refreshDots();
            }

            @Override
            public void onItemRangeRemoved(final int positionStart,
                          final int itemCount) {
                refreshDots();
            }
        };
        // Registers at once, even before the view is attached. The flag then makes
        // onAttachedToWindow skip a second registration.
        adapter.registerAdapterDataObserver(dataObserver);
        observerRegistered = true;
    }

    /**
     * The adapter passed here is only observed for changes. The dot count comes from the adapter
     * the recycler itself holds.
     */
    public void attachToSnapHelper(final SnapHelper snapHelper,
                                   final RecyclerView recyclerView,
                                   final RecyclerView.Adapter<?> adapter) {
        this.snapHelper = snapHelper;
        // Takes the listener off a previously attached recycler so it stops driving these dots.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(onScrollListener);
        }
        this.recyclerView = recyclerView;
        setupAdapterListener(adapter);
        refreshDots();
        // Posted, so the first snap lookup runs in a later main-loop message than this call rather
        // than right away.
        post(this::addOnPageChangedListener);
    }

    @Override
    public boolean dataAdapterSet() {
        return recyclerView != null && recyclerView.getAdapter() != null;
    }

    @Override
    public int getCurrentItem() {
        // Returns -1 when the snap helper finds no view, for example when nothing is laid out.
        final View currentView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (currentView == null) {
            return -1;
        }
        return recyclerView.getLayoutManager().getPosition(currentView);
    }

    @Override
    public int getItemCount() {
        return recyclerView.getAdapter().getItemCount();
    }

    @Override
    public void setCurrentItem(final int currentItem,
                               final boolean smoothScroll) {

    }

    /**
     * Converts raw RecyclerView scroll callbacks into page callbacks of current position,
     * neighbour position and offset.
     */
    public abstract static class ScrollListenerHelper extends RecyclerView.OnScrollListener {
        public final SnapHelper snapHelper;
        public final RecyclerView.LayoutManager layoutManager;
        /**
         * Starts at 0. When the snapped view is exactly at rest, this last neighbour is reported
         * again.
         */
        public int lastTargetPosition;

        public ScrollListenerHelper(final SnapHelper snapHelper, final RecyclerView.LayoutManager layoutManager) {
            this.snapHelper = snapHelper;
            this.layoutManager = layoutManager;
        }

        public abstract void onPageScrolled(int position, int nextPosition, float positionOffset);

        @Override
        public void onScrolled(final RecyclerView recyclerView,
                               final int dx,
                               final int dy) {
            super.onScrolled(recyclerView, dx, dy);

            final View currentView = snapHelper.findSnapView(layoutManager);
            if (currentView == null) {
                return;
            }
            // Only the horizontal distance, distances[0], is used.
            final int[] distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, currentView);
            // The offset is the distance as a fraction of the view's width, capped at 0.5. With a
            // width of 400 px, a distance of 100 gives 0.25 and a distance of 300 gives 0.5.
            final float offset = Math.min(0.5f, (float) Math.abs(distances[0]) / currentView.getMeasuredWidth());
            final int currentPosition = layoutManager.getPosition(currentView);
            final int targetPosition;

            // A positive distance is taken to mean the previous item is coming in, and a negative
            // one the next. With the current position at 3, +80 gives 2 and -80 gives 4.
            if (distances[0] > 0) {
                targetPosition = currentPosition - 1;
            } else if (distances[0] != 0) {
                targetPosition = currentPosition + 1;
            } else {
                targetPosition = lastTargetPosition;
            }

            onPageScrolled(currentPosition, targetPosition, offset);

            lastTargetPosition = targetPosition;
        }
    }
}
