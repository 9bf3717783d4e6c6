/*
 * Reflects each FilterData emission in the UI: the fragment's filter panel is shown only when the
 * data is not empty, and the search view's filter count is set to appliedFilters(); both views
 * must exist when an emission arrives.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.BaseFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.FilterData;
import com.brivivel.android.app.widget.search.FilterSearchView;

import io.reactivex.rxjava3.functions.Consumer;

public final class FilterStateConsumer implements Consumer {

    public final BaseFilteredListFragment fragment;
    public final FilterSearchView searchView;

    public FilterStateConsumer(BaseFilteredListFragment fragment, FilterSearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public final void accept(Object o) {
        final BaseFilteredListFragment fragment = this.fragment;
        final FilterSearchView searchView = this.searchView;
        final FilterData filterData = (FilterData) o;
        fragment.filterPanel.changeVisibility(!filterData.isEmpty());
        searchView.setFiltersCount(filterData.appliedFilters());
    }
}
