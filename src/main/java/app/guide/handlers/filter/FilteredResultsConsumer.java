/*
 * Takes a filtered result list and pushes it to the UI: the filter panel gets the result count,
 * the adapter gets the list itself, and the empty placeholder is chosen from that count and the
 * fragment's current query.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.BaseFilteredListFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class FilteredResultsConsumer implements Consumer {

    public final BaseFilteredListFragment fragment;

    public FilteredResultsConsumer(BaseFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        final BaseFilteredListFragment fragment = this.fragment;
        final List results = (List) o;

        fragment.filterPanel.setFilteredResultCount(results.size());
        fragment.setItemsToAdapter(results);

        Utils.setEmptyPlaceholderForSearch(results.size(), fragment.getQuery(), fragment.mEmptyText);
    }
}
