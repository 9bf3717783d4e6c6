/*
 * Pairs an items Observable with a FilterData and returns that Observable narrowed by
 * FilterItemPredicate for those filters; nothing is subscribed here, so the filtering runs only
 * when the returned Observable is subscribed, and each call writes a debug log.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.BaseFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.FilterData;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import timber.log.Timber;

public final class FilterCombiner implements BiFunction {

    public final BaseFilteredListFragment fragment;

    public FilterCombiner(BaseFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o1, Object o2) {
        final BaseFilteredListFragment fragment = this.fragment;
        final Observable items = (Observable) o1;
        final FilterData filters = (FilterData) o2;

        // debug log
        Timber.d("something changed");

        return items.filter(new FilterItemPredicate(fragment, filters));
    }
}
