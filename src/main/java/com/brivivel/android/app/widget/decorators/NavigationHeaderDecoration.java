package com.brivivel.android.app.widget.decorators;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps room above the first item of the list for a header view that lies over the list (a later
 * child of the same frame, at its top), and moves the header with that item as the list scrolls.
 * The header is the real view, so it takes taps.
 */
public class NavigationHeaderDecoration extends RecyclerView.ItemDecoration {

    private final View header;
    /** The room last kept above the first item. */
    private int room = -1;

    public NavigationHeaderDecoration(View header) {
        this.header = header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            room = header.getMeasuredHeight();
            outRect.top = room;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // the row laid out first, found by its layout position: its adapter position is unknown while changed
        // data waits for the next layout, when the row still lies where it was drawn
        View first = null;
        for (int i = 0; i < parent.getChildCount() && first == null; i++) {
            first = parent.getChildLayoutPosition(parent.getChildAt(i)) == 0 ? parent.getChildAt(i) : null;
        }
        if (first == null) {
            // no items yet: the header stays at the top; the first item scrolled away: it went with it
            header.setTranslationY(parent.getAdapter() == null || parent.getAdapter().getItemCount() == 0
                    ? 0 : -header.getBottom());
            return;
        }
        if (room != header.getMeasuredHeight()) {
            parent.invalidateItemDecorations(); // the header changed its height: keep its room anew
        }
        header.setTranslationY(parent.getTop() + first.getTop() - room - header.getTop());
    }
}
