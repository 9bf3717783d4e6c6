package com.brivivel.android.app.widget.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the earlier page when an upward scroll brings the first visible item within the
 * threshold of the top of the list.
 */
public abstract class LoadMoreFromTopScrollListener extends RecyclerView.OnScrollListener {

    private final int threshold;
    private final LinearLayoutManager layoutManager;

    public LoadMoreFromTopScrollListener(int threshold, LinearLayoutManager layoutManager) {
        this.threshold = threshold;
        this.layoutManager = layoutManager;
    }

    public abstract void loadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy >= 0) {
            return;
        }
        final int first = layoutManager.findFirstVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION && first <= threshold) {
            loadMore();
        }
    }
}
