package app.widget.scrolling;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.actions.Action0;

/**
 * Scrolls a list so that an item comes first, and calls back once the list has laid out there.
 */
public final class RecyclerViewScroller {

    private RecyclerViewScroller() {
    }

    /**
     * An item already first on screen is not scrolled to again unless force is set; the callback
     * runs either way.
     */
    public static void scrollToPosition(RecyclerView recyclerView, int position, Action0 callback,
                                        boolean force) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (!force && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == position) {
                callback.call();
                return;
            }
            linearLayoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.scrollToPosition(position);
        }
        recyclerView.post(callback::call);
    }
}
