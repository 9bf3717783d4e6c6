/*
 * Opens the map filters screen in a modal activity when the filters menu item is tapped. The
 * screen is built from the places and feature captured when the menu was bound.
 */
package ui.map.feature;

import android.view.MenuItem;

import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.fragments.guide.MapFiltersFragment;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;

import java.util.List;

public final class MapFilterMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final MapFeatureFragment fragment;
    public final List<Place> places;
    public final MapFeature feature;

    public MapFilterMenuClickListener(MapFeatureFragment fragment, List<Place> places, MapFeature feature) {
        this.fragment = fragment;
        this.places = places;
        this.feature = feature;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // This local shadows the field, which is why the map fragment is reached through
        // this.fragment below.
        final MapFiltersFragment fragment = MapsFilteredListFragment
                .createFiltersFragment(places, feature, this.fragment.getActivity());

        // The result returns to the map fragment under request code 27.
        this.fragment.startActivityForResult(ModalActivity
                .intent(this.fragment.getBaseActivity(), fragment), 27);
        // Returning true marks the click as handled.
        return true;
    }
}
