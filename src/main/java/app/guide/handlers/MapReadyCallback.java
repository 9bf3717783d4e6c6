package app.guide.handlers;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.guide.MapFragment;
import com.google.android.gms.maps.GoogleMap;

import java.util.List;

/**
 * Holds the fragment, places and tracker for a map callback.
 */
public final class MapReadyCallback implements GoogleMap.a {

    public final MapFragment fragment;
    public final List places;
    public final KeenHelper keen;

    public MapReadyCallback(MapFragment mapFragment1, List list, KeenHelper keenHelper1) {
        this.fragment = mapFragment1;
        this.places = list;
        this.keen = keenHelper1;
    }

}
