/*
 * Tests whether the schedule list's RecyclerView is idle, meaning neither animating nor computing
 * layout. The Long it receives is ignored, so a stream can let values through only while the list
 * is settled.
 */
package app.guide.handlers.filter;

import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;

import io.reactivex.rxjava3.functions.Predicate;

public final class ScheduleListIdlePredicate implements Predicate<Long> {

    public final ScheduleFilteredListFragment fragment;

    public ScheduleListIdlePredicate(ScheduleFilteredListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean test(Long l) throws Exception {
        return !fragment.mRecyclerView.isAnimating() &&
                !fragment.mRecyclerView.isComputingLayout();
    }
}
