/*
 * Menu item listener that passes the clicked menu item to the session fragment's reminder handling
 * and always reports the click as handled.
 */
package app.schedule.actions;

import android.view.MenuItem;

import com.brivivel.android.app.fragments.schedule.SessionFragment;

public final class SessionMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final SessionFragment fragment;

    public SessionMenuItemClickListener(SessionFragment sessionFragment) {
        this.fragment = sessionFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.fragment.onReminderItemClicked(menuItem);
        // Returning true tells the framework the click was consumed, so it is not handled further.
        return true;
    }
}
