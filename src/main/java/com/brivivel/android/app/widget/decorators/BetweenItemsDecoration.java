package com.brivivel.android.app.widget.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list: after each item (below it, or after it in a horizontal list)
 * but the last, or where a tolerance says; a chooser may instead give each item its own space and
 * edge.
 */
public class BetweenItemsDecoration extends RecyclerView.ItemDecoration {

    public enum Edge { TOP, BOTTOM, BOTH, NOTHING }

    /** Whether the item at the position gets the space after it. */
    public interface DividerTolerance {
        boolean needToDraw(int pos);
    }

    /** The space and the edge of the item at the position. */
    public interface DividerToleranceWithChoose {
        DividerSettings choose(int pos);

        final class DividerSettings {
            public final int space;
            public final Edge edge;

            public DividerSettings(int space, Edge edge) {
                this.space = space;
                this.edge = edge;
            }
        }
    }

    private final DividerToleranceWithChoose chooser;

    public BetweenItemsDecoration(int space) {
        this(space, null);
    }

    public BetweenItemsDecoration(int space, DividerTolerance tolerance) {
        this.chooser = null;
        this.space = space;
        this.tolerance = tolerance;
    }

    public BetweenItemsDecoration(DividerToleranceWithChoose chooser) {
        this.chooser = chooser;
        this.space = 0;
        this.tolerance = null;
    }

    private final int space;
    private final DividerTolerance tolerance;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL;
        if (chooser != null) {
            final DividerToleranceWithChoose.DividerSettings settings = chooser.choose(position);
            final boolean before = settings.edge == Edge.TOP || settings.edge == Edge.BOTH;
            final boolean after = settings.edge == Edge.BOTTOM || settings.edge == Edge.BOTH;
            set(outRect, horizontal, before ? settings.space : 0, after ? settings.space : 0);
            return;
        }
        final boolean draw = tolerance != null ? tolerance.needToDraw(position) : position < state.getItemCount() - 1;
        set(outRect, horizontal, 0, draw ? space : 0);
    }

    private static void set(Rect outRect, boolean horizontal, int before, int after) {
        if (horizontal) {
            outRect.left = before;
            outRect.right = after;
        } else {
            outRect.top = before;
            outRect.bottom = after;
        }
    }
}
