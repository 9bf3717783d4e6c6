/*
 * Shows one Place: its name, address and group pin icon, plus a map with a marker on it and a
 * toolbar action that opens directions. onCreate takes the place from the navigation params and
 * retains the instance. findItem then swaps in the matching copy from the map features of the
 * current config, and bindItem fills the views from whichever copy was chosen. onViewCreated
 * builds the toolbar menu, hides the bookmark button and adds a map fragment whose onMapReady
 * callback places the marker and camera.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;


import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.PlaceParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BaseMenuController;
import com.brivivel.android.app.widget.controller.GuideActionMenuController;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;


import java.util.List;

import javax.inject.Inject;

public class PlaceFragment extends GuideItemFragment<Place> implements
        ParametrizedFragment, OnMapReadyCallback, AppStageInjectable {

    @BindView(R.id.map_pin)
    public ImageView mMapPin;
    @BindView(R.id.name_text_view)
    public TextView mNameTextView;
    @BindView(R.id.address_text_view)
    public TextView mAddressTextView;
    @Inject
    public GuideActionMenuController<Place> menuController;
    @Inject
    public ColorsPresenter colorsPresenter;
    @BindView(R.id.bookmark_button)
    public View vBookmarksButton;
    @Inject
    public BriefcaseHelper briefcaseHelper;

    /**
     * The place on screen. It is set from the params in onCreate and replaced in findPlace by the
     * config's copy when one has the same id; the retained instance keeps it across configuration
     * changes.
     */
    private Place place;

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_place;
    }

    @Override
    public BaseMenuController<Place> getMenuController() {
        return menuController;
    }

    /**
     * Walks every MapFeature's places in order and stops at the first one whose id equals the
     * current place's id. That copy becomes the field, and the result pairs it with its
     * getFeatureId() and the owning feature's type().
     */
    private ItemData<Place> findPlace(AppStageConfig appConfig) {
        List<MapFeature> mapGuideFeatures = appConfig.data().getFeaturesByClass(MapFeature.class);

        for (MapFeature features : mapGuideFeatures) {
            for (Place place : features.places()) {
                // The loop variable shadows the field, so this.place is the place being searched
                // for and place is the candidate from the config.
                if (this.place.id().equals(place.id())) {
                    this.place = place;
                    return ItemData.create(this.place, place.getFeatureId(), features.type());
                }
            }
        }
        // No feature holds this id, so the place from the params is kept with its own featureId()
        // and the fixed type "feature-map".
        return ItemData.create(place, place.featureId(), "feature-map");
    }

    @Override
    public ItemData<Place> findItem(AppStageConfig appConfig) {
        // findPlace reads appConfig.data(), so a null config skips the search and takes the same
        // fallback that findPlace uses when nothing matches.
        return appConfig == null
                ? ItemData.create(place, place.featureId(), "feature-map")
                : findPlace(appConfig);
    }

    @Override
    public Place getItem() {
        return place;
    }

    @Override
    public void bindItem(AppStageConfig appConfig, ItemData<Place> placeItemData) {
        super.bindItem(appConfig, placeItemData);
        Place place = placeItemData.item();

        Utils.setValueOrHide(place.name(), mNameTextView);
        Utils.setValueOrHide(place.address(), mAddressTextView);
        // The same group icon is used for the map marker in onMapReady, so the header pin and the
        // marker match.
        mMapPin.setImageResource(place.getGroupIcon());
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public String getTitle(Context context) {
        // getTitle may run before onCreate has set the place, and an empty title is returned then.
        if (place == null) {
            return "";
        } else {
            return place.name();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The params attached to this fragment must be PlaceParams; any other type makes this cast
        // throw ClassCastException.
        place = ((PlaceParams) getParams(this)).getPlace();
        // Retaining the instance keeps the place field across configuration changes, so the params
        // are not read again.
        setRetainInstance(true);
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        super.setColors(colors);
        // Runs after the superclass has applied the colors, so the toolbar background follows the
        // colors' background value.
        toolbar.setBackgroundColor(colors.background());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        toolbar.setTitle(getTitle(getContext()));
        toolbar.inflateMenu(R.menu.menu_place);
        MenuItem directionsMenuItem = toolbar.getMenu().findItem(R.id.menu_get_directions);
        // The directions item is wired here because the menu is inflated into the toolbar itself,
        // not through the options-menu callbacks.
        directionsMenuItem.setOnMenuItemClickListener(this::onDirectionsItemClick);
        // Bookmarking is not offered on this screen, although the layout contains the button.
        vBookmarksButton.setVisibility(View.GONE);

        // Each new view creates a new map fragment, and replace drops whatever the container held
        // before. getMapAsync only registers the callback; onMapReady runs later, once the map is
        // ready.
        SupportMapFragment mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(this);
        FragmentManager fragmentManager = getChildFragmentManager();
        // Places the map fragment into its container and commits the transaction
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_map_root_container, mapFragment, null)
                .commit();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without a place there is no position, so the map stays without a marker or camera move.
        if (place == null) {
            return;
        }
        LatLng latLng = new LatLng(place.lat(), place.lng());
        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(place.getGroupIcon())));

        // Zoom 18 frames the marker closely, and moveCamera jumps there without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
        // Remote failures of the map are rethrown unchecked.
        UiSettings uiSettings = googleMap.getUiSettings();
        // Enables the map's own toolbar, which offers shortcuts to an external maps app for the
        // selected marker.
        uiSettings.setMapToolbarEnabled(true);
        onMapSetUp();
    }

    /**
     * Called once the map shows the place's marker and camera; the screen needs nothing more then.
     */
    private void onMapSetUp() {
    }

    /**
     * Tries a geo intent with the coordinates and address first. If starting it throws, for
     * example because no app handles it, it falls back to a navigation intent by address alone. If
     * that also throws, it shows an alert.
     */
    private void onMoveToClick() {
        try {
            startActivity(IntentUtils.getGeoIntent(place.lat(), place.lng(), place.address()));
        } catch (Exception e) {
            try {
                startActivity(IntentUtils.getGoogleNavigationIntent(place.address()));
            } catch (Exception e1) {
                Utils.showAlert(getActivity(), "Can't find app to launch navigation");
            }
        }
    }

    /**
     * Returning true marks the menu click as handled.
     */
    public boolean onDirectionsItemClick(MenuItem item) {
        onMoveToClick();
        return true;
    }
}
