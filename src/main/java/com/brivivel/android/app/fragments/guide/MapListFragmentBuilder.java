/*
 * Stores the featureId argument in a Bundle and restores it into MapListFragment.featureId.
 * injectArguments throws IllegalStateException when the Bundle or the key is missing.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

public final class MapListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MapListFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  /**
   * containsKey is also true for a stored null, so a null featureId passes and is assigned
   * unchanged.
   */
  public static final void injectArguments(MapListFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    target.featureId = args.getString("featureId");
  }

  public static MapListFragment newMapListFragment(String featureId) {
    return new MapListFragmentBuilder(featureId).build();
  }

  public MapListFragment build() {
    MapListFragment fragment = new MapListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Returns a copy of the builder's arguments. build, by contrast, attaches the builder's own
   * Bundle.
   */
  public Bundle buildBundle() {
    final Bundle args = new Bundle(this.mArguments);
    return args;
  }
}
