/*
 * Forwards a menu item click to the pager's onFilterMenuItemClick and returns true, so Android
 * treats the click as handled.
 */
package app.schedule.actions;

import android.view.MenuItem;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class SchedulePagerActionListener implements MenuItem.OnMenuItemClickListener {
    public final SchedulePagerFragment pager;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        pager.onFilterMenuItemClick(item);

        return true;
    }

    public SchedulePagerActionListener(SchedulePagerFragment pager) {
        this.pager = pager;
    }
}
