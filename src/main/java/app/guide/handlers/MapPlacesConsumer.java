/*
 * Draws the emitted places on a Google map and frames them: from a Pair of map and place list it
 * installs a MapReadyCallback for info-window taps, computes a bounding box of the places,
 * replaces all markers with one per place, then moves the camera to fit two or more places or zoom
 * onto a single one. Drawing and camera errors are logged only.
 */
package app.guide.handlers;

import android.util.Pair;
import android.view.Display;

import androidx.fragment.app.FragmentActivity;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.guide.MapFragment;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import timber.log.Timber;

public final class MapPlacesConsumer implements Consumer {
    public final MapFragment fragment;
    public final KeenHelper keen;

    public MapPlacesConsumer(MapFragment fragment, KeenHelper keen) {
        this.fragment = fragment;
        this.keen = keen;
    }

    @Override
    public final void accept(Object obj) {
        MapFragment mapFragment = this.fragment;
        KeenHelper keen = this.keen;
        Pair pair = (Pair)obj;
        Objects.requireNonNull(mapFragment);
        GoogleMap googleMap = (GoogleMap)pair.first;
        List list = (List)pair.second;

        // The callback gets the very list the markers come from, since it finds a tapped place by
        // matching marker titles.
        MapReadyCallback callback = new MapReadyCallback(mapFragment, list, keen);

        Objects.requireNonNull(googleMap);

        // Remote map failures are rethrown unchecked by the map and are not caught by the later
        // handler.
        googleMap.setOnInfoWindowClickListener(callback);

        FragmentActivity hostActivity = mapFragment.getActivity();
        // Sizes stay 0 without an activity; the camera step checks the activity again before they
        // are used.
        int displayWidth = 0;
        int displayHeight = 0;
        if (hostActivity != null) {
            Display display = hostActivity
                    .getWindowManager()
                    .getDefaultDisplay();
            displayWidth = display.getWidth();
            displayHeight = display.getHeight();
        }
        // bounds of all places; the longitude range may wrap around the 180th meridian
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        // A NaN west means no place has been seen yet; infinite south and north make the first
        // latitude replace both.
        double west = Double.NaN;
        double east = Double.NaN;
        Iterator placeIterator = list.iterator();
        while (placeIterator.hasNext())
        {
            Place place = (Place)placeIterator.next();
            LatLng latLng = new LatLng(place.lat(), place.lng());
            south = Math.min(south, latLng.latitude);
            north = Math.max(north, latLng.latitude);
            double longitude = latLng.longitude;

            if (Double.isNaN(west)) {
                west = longitude;
            } else {
                // When west is above east the range crosses the 180th meridian, so a point is
                // inside if it lies on either side of it.
                boolean inside = west <= east
                        ? west <= longitude && longitude <= east
                        : west <= longitude || longitude <= east;
                if (inside) {
                    continue;
                }
                // Otherwise the range grows toward the nearer side, and adding 360 keeps both
                // distances non-negative. Example: west 170, east 175 and longitude -178 give 348
                // going west but 7 going east, so east becomes -178 and the range now wraps.
                if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                    west = longitude;
                    continue;
                }
            }
            // The first place also falls through to here, setting east equal to west.
            east = longitude;
        }
        try {
            // Clearing first keeps repeated emissions from stacking markers on one another.
            googleMap.clear();

            Iterator markerIterator = list.iterator();

            while(markerIterator.hasNext()){
                Place place = (Place)markerIterator.next();
                LatLng location = new LatLng(place.lat(), place.lng());

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(location);
                markerOptions.title(location.toString());
                markerOptions.icon(BitmapDescriptorFactory.fromResource(place.getGroupIcon()));
                googleMap.addMarker(markerOptions);
            }

            FragmentActivity fragmentActivity = mapFragment.getActivity();
            if(fragmentActivity != null){
                if(list.size() > 1){
                    if (Double.isNaN(west)) {
                        throw new IllegalStateException("no included points");
                    }
                    LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
                    int mapHeight = displayHeight - Utils.dipToPixels(fragmentActivity, 80.0f);
                    // The box is fitted to the display width and to the height less 80 dp, with
                    // 100 px padding.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, displayWidth, mapHeight, 100));
                }else if(list.size() == 1){
                    // One place gives a zero-size box, so it is centred at zoom level 13 instead.
                    googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(((Place)list.get(0)).lat(), ((Place)list.get(0)).lng()),
                                    13.0f));
                }
            }
        } catch (Exception exception) {
            // Markers added before a failing camera move stay on the map.
            Timber.w(exception, "ERROR");
        }

    }
}
