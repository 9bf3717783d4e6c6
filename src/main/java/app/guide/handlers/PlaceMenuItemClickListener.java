/*
 * Menu item listener that forwards the clicked item to the place fragment's directions handler. It
 * returns true to mark the click as consumed, so the click is not passed on.
 */
package app.guide.handlers;

import android.view.MenuItem;

import com.brivivel.android.app.fragments.guide.PlaceFragment;

public final class PlaceMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final PlaceFragment fragment;

    public PlaceMenuItemClickListener(PlaceFragment placeFragment) {
        this.fragment = placeFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.fragment.onDirectionsItemClick(menuItem);
        return true;
    }
}
