/*
 * Packs a fragment's group list, place list and filter data into an arguments Bundle under fixed
 * keys. injectArguments reads them back into the fragment's public fields and throws
 * IllegalStateException when the Bundle or any key is missing. Use build or newMapFiltersFragment
 * to create the fragment, and call injectArguments on it later.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;

import java.util.ArrayList;

public final class MapFiltersFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MapFiltersFragmentBuilder(ArrayList<Group> allGroups, ArrayList<Place> allPlaces,
      PlacesFilterData filterData) {
    mArguments.putParcelableArrayList("allGroups", allGroups);
    mArguments.putParcelableArrayList("allPlaces", allPlaces);
    mArguments.putParcelable("filterData", filterData);
  }

  /**
   * Keys are checked in the order groups, filterData, places, so the first missing one names the
   * exception and fields before it may already be set. containsKey is true even for a stored null,
   * so a null passed to the constructor comes back as null.
   */
  public static final void injectArguments(MapFiltersFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("allGroups")) {
      throw new IllegalStateException("required argument allGroups is not set");
    }
    target.groups = args.getParcelableArrayList("allGroups");
    if (!args.containsKey("filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    target.filterData = (PlacesFilterData) args.getParcelable("filterData");
    if (!args.containsKey("allPlaces")) {
      throw new IllegalStateException("required argument allPlaces is not set");
    }
    target.places = args.getParcelableArrayList("allPlaces");
  }

  public static MapFiltersFragment newMapFiltersFragment(ArrayList<Group> allGroups,
      ArrayList<Place> allPlaces, PlacesFilterData filterData) {
    return new MapFiltersFragmentBuilder(allGroups,allPlaces,filterData).build();
  }

  public MapFiltersFragment build() {
    MapFiltersFragment fragment = new MapFiltersFragment();
    // Gives the fragment this builder's own Bundle, so building twice from one builder shares a
    // single Bundle between both fragments.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public Bundle buildBundle() {
    // new Bundle(Bundle) copies the mappings into a new Bundle, so callers can change the result
    // without touching the builder's arguments.
    final Bundle args = new Bundle(this.mArguments);
    return args;
  }
}
