/*
 * Runnable that restores a saved schedule scroll position on the current day page by finding that
 * page's fragment and positioning its list at the stored item and pixel offset.
 */
package app.schedule.actions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.ScrollableSessions;
import com.brivivel.android.app.mvp.schedule.ScheduleViewPosition;

public final class ScrollToSchedulePositionRunnable implements Runnable {
    public final ScheduleViewPosition position;
    public final ScrollableSessions sessions;

    public ScrollToSchedulePositionRunnable(ScrollableSessions scrollableSessions, ScheduleViewPosition scheduleViewPosition) {
        this.sessions = scrollableSessions;
        this.position = scheduleViewPosition;
    }

    @Override
    public final void run() {
        // Resolved when run, not when built, so the pager's current item at that moment decides
        // which day is scrolled.
        DayFragment fragment = this.sessions.getAdapter().getFragment(this.sessions.getViewPager().getCurrentItem());
        if (fragment != null) {
            // Example: item 12 with offset -40 places row 12's top edge 40 pixels above the list's
            // top edge.
            int item = this.position.getItem();
            int offset = this.position.getOffset();
            RecyclerView recyclerView = fragment.mRecyclerView;
            // A missing fragment or list skips the restore; the layout manager must be a
            // LinearLayoutManager or the cast throws.
            if (recyclerView != null) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(item, offset);
            }
        }
    }
}
