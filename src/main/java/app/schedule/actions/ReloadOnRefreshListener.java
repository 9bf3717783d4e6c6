/*
 * Swipe-to-refresh listener that asks the schedule pager fragment's presenter to reload whenever
 * the user pulls down.
 */
package app.schedule.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class ReloadOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SchedulePagerFragment fragment;

    public ReloadOnRefreshListener(SchedulePagerFragment schedulePagerFragment) {
        this.fragment = schedulePagerFragment;
    }

    @Override
    public final void onRefresh() {
        // The presenter field is read on each refresh, not when the listener is built.
        this.fragment.presenter.reload();
    }
}
