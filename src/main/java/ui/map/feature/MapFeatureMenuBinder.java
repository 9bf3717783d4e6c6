/*
 * Configures the map feature toolbar once a map feature is known. The toolbar icons and subtitle
 * are tinted with the current foreground color. The places and filters menu items are then shown
 * or hidden and given their click listeners.
 */
package ui.map.feature;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.filter.MapFiltersHelper;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.MenuTint;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class MapFeatureMenuBinder implements Consumer<MapFeature> {

    public final MapFeatureFragment fragment;
    public final MenuItem placesMenuItem;
    public final MenuItem filtersMenuItem;

    public MapFeatureMenuBinder(MapFeatureFragment fragment,
                                MenuItem placesMenuItem, MenuItem filtersMenuItem) {
        this.fragment = fragment;
        this.placesMenuItem = placesMenuItem;
        this.filtersMenuItem = filtersMenuItem;
    }

    @Override
    public void accept(MapFeature mapFeature) {
        // Colors come from the cursor's current state at call time and are not observed
        // afterwards.
        final AppearanceSettings.Colors colors = fragment.colorsCursor.getState();
        final Toolbar toolbar = fragment.getBaseActivity().getToolbar();
        MenuTint.colorIcons(toolbar, colors.foreground());
        toolbar.setSubtitleTextColor(colors.foreground());

        final List<Place> places = mapFeature.places();
        // The places item shows only when the feature has at least one place; an empty list hides
        // it.
        final boolean shouldPlacesBeVisible = !places.isEmpty();
        // Filter visibility is decided separately, by MapFiltersHelper, from the same places and
        // feature.
        final boolean shouldFilterBeVisible = MapFiltersHelper.hasFilters(
                places, mapFeature, fragment.getActivity());

        placesMenuItem.setVisible(shouldPlacesBeVisible);
        // Both listeners are replaced on every call, so the filters listener always holds the
        // latest places and feature.
        placesMenuItem.setOnMenuItemClickListener(new MapFiltersOpenListener(fragment));

        filtersMenuItem.setVisible(shouldFilterBeVisible);
        filtersMenuItem.setOnMenuItemClickListener(new MapFilterMenuClickListener(
                fragment, places, mapFeature));
    }
}
