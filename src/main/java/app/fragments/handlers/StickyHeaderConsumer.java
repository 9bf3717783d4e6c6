/*
 * Updates the fragment's sticky header for each recycler layout state, using the stored recycler
 * view and section indexer; the state itself is unused.
 */
package app.fragments.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

import io.reactivex.rxjava3.functions.Consumer;

public final class StickyHeaderConsumer implements Consumer<RecyclerView.State> {
    public final AbstractFeatureFragment fragment;
    public final RecyclerView recyclerView;
    public final StickyHeaderSectionIndexer indexer;

    public StickyHeaderConsumer(AbstractFeatureFragment fragment, RecyclerView recyclerView,
                                StickyHeaderSectionIndexer indexer) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.indexer = indexer;
    }

    @Override
    public final void accept(RecyclerView.State state) {
        // The fragment's sticky header layout is read on each call and must be set by then, or
        // this throws.
        fragment.mStickyHeaderLayout.doTheStickyThing(recyclerView, indexer);
    }
}
