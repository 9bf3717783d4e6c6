package com.brivivel.android.app.widget.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll brings the last visible item within the
 * threshold of the end of the list.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final int threshold;
    private final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(int threshold, LinearLayoutManager layoutManager) {
        this.threshold = threshold;
        this.layoutManager = layoutManager;
    }

    public abstract void loadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 && dx <= 0) {
            return;
        }
        final int itemCount = layoutManager.getItemCount();
        if (itemCount > 0 && layoutManager.findLastVisibleItemPosition() + threshold >= itemCount - 1) {
            loadMore();
        }
    }
}
