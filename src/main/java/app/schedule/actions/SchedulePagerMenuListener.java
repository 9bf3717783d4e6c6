/*
 * Forwards a menu item click to the pager's onTimezoneMenuItemClick and returns true, which marks
 * the click as consumed.
 */
package app.schedule.actions;

import android.view.MenuItem;

import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;

public final class SchedulePagerMenuListener implements MenuItem.OnMenuItemClickListener {
    public final SchedulePagerFragment pager;

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        pager.onTimezoneMenuItemClick(it);
        return true;
    }

    public SchedulePagerMenuListener(SchedulePagerFragment pager) {
        this.pager = pager;
    }
}
