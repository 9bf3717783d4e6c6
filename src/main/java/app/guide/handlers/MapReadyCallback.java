/*
 * Works with MapPlacesConsumer, which installs this listener on the map and titles each marker
 * with its place's LatLng text; a tap is resolved by matching that title against the same place
 * list used to build the markers.
 */
package app.guide.handlers;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.guide.MapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.PlaceParams;

import java.util.List;

/**
 * Opens the place whose marker's info window was tapped, and reports the view.
 */
public final class MapReadyCallback implements GoogleMap.OnInfoWindowClickListener {

    public final MapFragment fragment;
    public final List places;
    public final KeenHelper keen;

    public MapReadyCallback(MapFragment fragment, List places, KeenHelper keen) {
        this.fragment = fragment;
        this.places = places;
        this.keen = keen;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Each marker's title is the text form of its place's position.
        for (Object o : places) {
            Place place = (Place) o;
            if (new LatLng(place.lat(), place.lng()).toString().equals(marker.getTitle())) {
                // The place's feature id is passed in both the first and the fourth position.
                keen.reportObjectDetails(place.featureId(), place.type(),
                        place.id(), place.featureId(), "feature");
                fragment.contentSwitcher().switchContent(ContentTypes.PLACE, PlaceParams.create(place));
                return;
            }
        }
    }
}
