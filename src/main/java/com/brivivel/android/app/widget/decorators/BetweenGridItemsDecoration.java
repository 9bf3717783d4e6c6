/*
 * Spreads one margin across the columns of a grid so that every gap between cells gets the same
 * total. The column is the adapter position modulo the span count, which holds only when each item
 * takes one span.
 */
package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal margins between the cells of a grid; with the edges included, around the grid too.
 */
public class BetweenGridItemsDecoration extends RecyclerView.ItemDecoration {

    private final int margin;
    private final boolean includeEdge;

    public BetweenGridItemsDecoration(int margin) {
        this(margin, false);
    }

    public BetweenGridItemsDecoration(int margin, boolean includeEdge) {
        this.margin = margin;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Layout managers other than a grid count as one span.
        final int spans = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        final int column = position % spans;
        if (includeEdge) {
            // With margin 12 and 3 spans, column 0 gets left 12 and right 4, column 1 gets 8 and
            // 8, and column 2 gets 4 and 12, so every gap is 12.
            outRect.left = margin - column * margin / spans;
            outRect.right = (column + 1) * margin / spans;
            outRect.top = position < spans ? margin : 0;
            outRect.bottom = margin;
        } else {
            // With margin 12 and 3 spans, the lefts are 0, 4 and 8 and the rights are 8, 4 and 0,
            // so inner gaps are 12 and the outer edges are 0.
            outRect.left = column * margin / spans;
            outRect.right = margin - (column + 1) * margin / spans;
            // The first row gets no top space, and each later row gets one margin above it.
            outRect.top = position >= spans ? margin : 0;
        }
    }
}
