package app.events.card.callbacks;

import android.os.RemoteException;

import b.h.a.b.y1.q0;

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
        // clear the map and setup its position
        try {
            // Calls are made on map.a directly, so each RemoteException is rethrown as the
            // unchecked RuntimeRemoteException.
            map.a.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        UiSettings uiSettings = map.getUiSettings();
        try {
            // Turns off one map UI setting through the delegate behind UiSettings.
            uiSettings.a.G(false);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        LatLng position = new LatLng(event.lat(), event.lng());
        b.h.a.c.c.b_2 cameraUpdate;
        try {
            // Builds a camera update centred on the event's coordinates; a null result fails fast
            // with "null reference".
            cameraUpdate = q0.t0().p(position);
            Objects.requireNonNull(cameraUpdate, "null reference");
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            map.a.r(cameraUpdate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // add marker
        MarkerOptions options = new MarkerOptions();
        // The marker sits at the same position the camera was moved to.
        options.position(position);
        map.addMarker(options);
    }
}
