/*
 * Draws a fixed preview map for one event card once the Google map is ready. It clears the map,
 * turns off every gesture, moves the camera to the event's latitude and longitude and adds one
 * marker there. The event is set at construction, so each instance always shows the same location.
 */
package app.events.card.callbacks;

import android.os.RemoteException;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;

import com.brivivel.android.app.model.events.EventCard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

public final class EventMapReadyCallback implements OnMapReadyCallback {

    public final EventCard event;

    public EventMapReadyCallback(EventCard event) {
        this.event = event;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Removes markers added by an earlier call, so calling this again still leaves exactly one
        // marker on the map.
        map.clear();
        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(false);
        LatLng position = new LatLng(event.lat(), event.lng());
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(position);
        map.moveCamera(cameraUpdate);
        MarkerOptions options = new MarkerOptions();
        options.position(position);
        map.addMarker(options);
    }
}
