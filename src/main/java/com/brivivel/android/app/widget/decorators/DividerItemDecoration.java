/*
 * Reserves and paints space for a divider drawable on the edges of list items. edgeOf asks the
 * tolerance which edges to use, given the item's adapter position and the last position.
 * getItemOffsets reserves the drawable's intrinsic height on those edges, and onDraw paints the
 * drawable across the list's padded width in that space, beneath the items. Both use the same edge
 * decision, so the painted dividers fill the reserved space.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.decorators.tolerance.BottomEdgeTolerance;

/**
 * Draws the divider drawable at the top and/or bottom edge of list items, as the tolerance says;
 * by default below every item but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public enum Edge { TOP, BOTTOM, BOTH, NOTHING }

    /** The edges of the item at the position that get a divider; lastPos is the last position. */
    public interface DividerTolerance {
        Edge needToDraw(int pos, int lastPos);
    }

    private final Drawable divider;
    private final DividerTolerance tolerance;

    public DividerItemDecoration(Drawable divider) {
        this(divider, BottomEdgeTolerance.INSTANCE);
    }

    public DividerItemDecoration(Drawable divider, DividerTolerance tolerance) {
        this.divider = divider;
        this.tolerance = tolerance;
    }

    private Edge edgeOf(View view, RecyclerView parent) {
        final int position = parent.getChildAdapterPosition(view);
        final RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view being removed has no adapter position, and a list without an adapter has no
        // count; neither gets a divider.
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return Edge.NOTHING;
        }
        // The last position comes from the adapter's full count, not from the views laid out, so
        // the tolerance sees the true end of the list.
        return tolerance.needToDraw(position, adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final Edge edge = edgeOf(view, parent);
        // These offsets must equal the height onDraw paints, or the divider would overlap the item
        // or leave a gap.
        final int height = divider.getIntrinsicHeight();
        outRect.top = edge == Edge.TOP || edge == Edge.BOTH ? height : 0;
        outRect.bottom = edge == Edge.BOTTOM || edge == Edge.BOTH ? height : 0;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int height = divider.getIntrinsicHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final Edge edge = edgeOf(child, parent);
            // Adding the translation keeps dividers with items that are moving in an animation; a
            // child with top 100 translated by 20.4, for example, draws from 120.
            final int top = child.getTop() + Math.round(child.getTranslationY());
            final int bottom = child.getBottom() + Math.round(child.getTranslationY());
            if (edge == Edge.TOP || edge == Edge.BOTH) {
                // The top divider fills the reserved space just above the item, and the bottom one
                // the space just below.
                divider.setBounds(left, top - height, right, top);
                divider.draw(canvas);
            }
            if (edge == Edge.BOTTOM || edge == Edge.BOTH) {
                divider.setBounds(left, bottom, right, bottom + height);
                divider.draw(canvas);
            }
        }
    }
}
