/*
 * Hosts a Google map in a child SupportMapFragment and feeds places from app stage config updates
 * onto it. When the map is ready it is pushed into a BehaviorSubject. Each config update is mapped
 * to a MapFeature and then to its places. combineLatest pairs the newest map with the newest place
 * list, and each pair goes to MapPlacesConsumer. The subscription is disposed together with the
 * view.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.guide.handlers.MapFeatureFunction;
import app.guide.handlers.MapPlacesConsumer;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.List;

public class MapFragment extends BaseAppFragment implements OnMapReadyCallback {

    public String featureId;

    /**
     * A BehaviorSubject hands its latest map to a subscriber that joins after onMapReady, so
     * combineLatest still gets a map that arrived before the subscription.
     */
    private BehaviorSubject<GoogleMap> googleMapSubject = BehaviorSubject.create();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The child is added only on first creation. After a restore the child fragment manager
        // recreates it, so adding it again would create a second map.
        if (savedInstanceState == null) {
            SupportMapFragment childFragment = new SupportMapFragment();
            // The callback is registered before the transaction commits, and onMapReady fires
            // later through this fragment.
            childFragment.getMapAsync(this);

            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fragment_map_root_container, childFragment);
            transaction.commit();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_map;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Writes to whatever subject the field holds when the callback fires, so a map delivered
        // after onViewCreated reaches the subject created there.
        googleMapSubject.onNext(map);
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new view gets a fresh subject, so a map of an earlier view is never replayed.
        googleMapSubject = BehaviorSubject.create();

        // When the view is recreated the child is looked up by container id. After restore the
        // cast and the later call assume the child was restored there.
        SupportMapFragment childFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.fragment_map_root_container);
        if (savedInstanceState != null || childFragment != null) {
            // On a fresh start the child may not be found yet, because the commit in onCreate is
            // asynchronous. In that case the callback registered in onCreate is what delivers the
            // map.
            childFragment.getMapAsync(this);
        }

        Observable<MapFeature> mapFeatures = getBaseActivity()
                .getAppConfigsProvider()
                .appStageConfigUpdates()
                .map(new MapFeatureFunction(this));

        Observable<List<Place>> placesObservable = mapFeatures.map(MapFeature::places);

        final KeenHelper keen = getBaseActivity().getKeenHelper();

        // Nothing is emitted until both a map and a place list have arrived. After that, a new
        // value on either side emits a new pair.
        Observable<Pair<GoogleMap, List<Place>>> resultObservable = Observable.combineLatest(
                googleMapSubject,
                placesObservable,
                Pair::create
        );

        // The subscription is tied to the view lifetime, so it ends when the view is destroyed.
        unsubscribeOnDestroyView(resultObservable.subscribe(
                new MapPlacesConsumer(this, keen)
        ));
    }
}
