package app.ui.tint;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Highlights a list item after a scroll brought it into view.
 */
public final class DrawableTints {

    /**
     * How long the item stays in its pressed look.
     */
    private static final long HIGHLIGHT_MILLIS = 600L;

    private DrawableTints() {
    }

    /**
     * Shows the item at position in its pressed state for a moment; an item that is not laid out
     * is left as it is.
     */
    public static void highlightItem(RecyclerView recyclerView, int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        final View itemView = holder.itemView;
        itemView.setPressed(true);
        itemView.postDelayed(() -> itemView.setPressed(false), HIGHLIGHT_MILLIS);
    }
}
