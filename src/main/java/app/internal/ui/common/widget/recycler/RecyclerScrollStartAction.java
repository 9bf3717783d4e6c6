package app.internal.ui.common.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.actions.Action0;

/**
 * When the user starts a new scroll, the list stops its own running fling, so the gesture goes
 * to the scroll just begun (a nested list inside it responds at once).
 */
public final class RecyclerScrollStartAction implements Action0 {

    private final RecyclerView recyclerView;

    public RecyclerScrollStartAction(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void call() {
        recyclerView.stopScroll();
    }
}
