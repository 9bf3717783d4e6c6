/*
 * Rx predicate that passes each item, cast to SearchableItem, to the fragment's filterItem
 * together with the FilterData given at construction; FilterCombiner builds a fresh one for each
 * FilterData it receives.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.BaseFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.FilterData;
import com.brivivel.android.app.model.features.items.SearchableItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class FilterItemPredicate implements Predicate {

    public final BaseFilteredListFragment fragment;
    public final FilterData filterData;

    public FilterItemPredicate(BaseFilteredListFragment fragment, FilterData filterData) {
        this.fragment = fragment;
        this.filterData = filterData;
    }

    @Override
    public final boolean test(Object o) {
        return fragment.filterItem((SearchableItem) o, filterData);
    }
}
