/*
 * Turns a click on the popup's hide item into a call to the holder's onHideAdSelected, passing the
 * item along.
 */
package app.timeline.ads;

import android.view.MenuItem;

import com.brivivel.android.app.adapters.timeline.ads.AdsViewHolder;

/**
 * Handles the "hide" entry of the ad popup menu.
 */
public final class AdHideMenuItemListener implements MenuItem.OnMenuItemClickListener {

    public final AdsViewHolder viewHolder;

    public AdHideMenuItemListener(AdsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        viewHolder.onHideAdSelected(item);
        // Returning true marks the menu item click as handled.
        return true;
    }
}
