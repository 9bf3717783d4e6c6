/*
 * Switches the base activity to a filtered list for the same map feature when the places menu item
 * is tapped, and consumes the click.
 */
package ui.map.feature;

import android.view.MenuItem;

import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragmentBuilder;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment;

public final class MapFiltersOpenListener implements MenuItem.OnMenuItemClickListener {

    public final MapFeatureFragment fragment;

    public MapFiltersOpenListener(MapFeatureFragment mapFeatureFragment) {
        this.fragment = mapFeatureFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // A new list fragment is built on every tap, from the map feature id alone. The local
        // variable shadows the field.
        final MapsFilteredListFragment fragment = new MapsFilteredListFragmentBuilder(this.fragment.mapFeatureId).build();
        this.fragment.getBaseActivity().switchContent(fragment);
        return true;
    }
}
