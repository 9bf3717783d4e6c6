/*
 * Packs "mapFeatureId" and "title" into a Bundle used as MapFeatureFragment arguments.
 * injectArguments reads them back, failing with IllegalStateException when the Bundle or either
 * key is missing.
 */
package com.brivivel.android.app.fragments.maps;

import android.os.Bundle;

final public class MapFeatureFragmentBuilder {
  /**
   * build hands out this Bundle itself, so fragments from one builder share it; buildBundle
   * returns a copy instead.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Creates a new {@link MapFeatureFragment} with the given arguments.
   *
   * @return a new {@link MapFeatureFragment}
   */
  public static MapFeatureFragment newMapFeatureFragment(String mapFeatureId, String title) {
    return new MapFeatureFragmentBuilder(mapFeatureId, title).build();
  }

  public MapFeatureFragmentBuilder(String mapFeatureId, String title) {
    mArguments.putString("mapFeatureId", mapFeatureId);
    mArguments.putString("title", title);
  }

  public MapFeatureFragment build() {
    MapFeatureFragment mMapFeatureFragment = new MapFeatureFragment();
    mMapFeatureFragment.setArguments(mArguments);
    return mMapFeatureFragment;
  }

  /**
   * @return a copy of the arguments bundle held by this builder.
   */
  public Bundle buildBundle() { return new Bundle(mArguments); }

  public static final void injectArguments(MapFeatureFragment mMapFeatureFragment) {
    // Both keys are required. Only their presence is checked, so a key stored with a null string
    // passes.
    Bundle args = mMapFeatureFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("mapFeatureId")) {
      throw new IllegalStateException("required argument mapFeatureId is not set");
    }
    mMapFeatureFragment.mapFeatureId = args.getString("mapFeatureId");

    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    args.getString("title");
  }
}
