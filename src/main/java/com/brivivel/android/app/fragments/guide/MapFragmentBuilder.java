/*
 * Stores the featureId argument in a Bundle and restores it into MapFragment.featureId. Missing
 * arguments or a missing key raise IllegalStateException.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;

public final class MapFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MapFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  /**
   * containsKey is also true for a stored null, so a null featureId passes this check and is
   * assigned as null.
   */
  public static final void injectArguments(MapFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    target.featureId = args.getString("featureId");
  }

  public static MapFragment newMapFragment(String featureId) {
    return new MapFragmentBuilder(featureId).build();
  }

  public MapFragment build() {
    MapFragment fragment = new MapFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public Bundle buildBundle() {
    // Returns a copy, so changing it does not alter the arguments that build attaches.
    final Bundle args = new Bundle(this.mArguments);
    return args;
  }
}
