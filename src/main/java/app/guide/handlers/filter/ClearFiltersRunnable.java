/*
 * Clears the fragment's filter data in place, then pushes that same FilterData object into the
 * fragment's filters stream, so downstream consumers receive the now-emptied filters.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.BaseFilteredListFragment;

public final class ClearFiltersRunnable implements Runnable {

    public final BaseFilteredListFragment fragment;

    public ClearFiltersRunnable(BaseFilteredListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        final BaseFilteredListFragment fragment = this.fragment;
        fragment.getFilterData().clear();
        fragment.filters.onNext(fragment.getFilterData());
    }
}
