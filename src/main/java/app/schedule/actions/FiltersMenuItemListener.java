/*
 * Menu item handler that opens the schedule filters screen as a modal. It builds a filters
 * fragment from the captured filter list, the schedule feature and the pager's activity. It wraps
 * that fragment in a ModalActivity intent and starts it for a result, so the outcome returns to
 * the pager tagged with request code 27.
 */
package app.schedule.actions;

import android.view.MenuItem;

import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;

import java.util.List;

public final class FiltersMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final SchedulePagerFragment pager;
    /**
     * The list reference is stored, not copied, so changes made to that list before a click are
     * seen when the filters fragment is built.
     */
    public final List filters;
    public final ScheduleFeature feature;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        SchedulePagerFragment pagerClone = pager;
        List filtersClone = filters;
        ScheduleFeature featureClone = feature;

        ScheduleFiltersFragment filtersFragment = 
                ScheduleFilteredListFragment.createFiltersFragment(filtersClone, featureClone, pagerClone.getActivity());
        // The request code is the value the pager's result handling must match in order to
        // recognise this result.
        pagerClone.startActivityForResult(ModalActivity.intent(pagerClone.getBaseActivity(), filtersFragment), 27);
        // Returning true tells Android the click is handled, so no further menu callbacks run for
        // it.
        return true;
    }

    public FiltersMenuItemListener(SchedulePagerFragment pager, List filters, ScheduleFeature feature) {
        this.pager = pager;
        this.filters = filters;
        this.feature = feature;
    }
}
