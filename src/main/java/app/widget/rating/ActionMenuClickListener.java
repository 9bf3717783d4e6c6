/*
 * Runs a stored action when a menu item is clicked and returns true, which tells Android the click
 * is consumed.
 */
package app.widget.rating;

import android.view.MenuItem;

import com.brivivel.android.app.utils.actions.Action0;

public final class ActionMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final Action0 action;

    public ActionMenuClickListener(Action0 action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.action.call();
        return true;
    }
}
