package ui.recycler.loadmore;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list a LoadMoreRefreshLayout creates and fills itself with; the layout watches its scrolling
 * to load the next page.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }
}
