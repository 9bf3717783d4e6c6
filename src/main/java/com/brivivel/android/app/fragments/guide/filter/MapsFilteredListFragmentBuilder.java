/*
 * Collects the fragment's arguments in one Bundle: featureId is always stored, and filterData only
 * when non-null. build hands that same Bundle to a new fragment, and buildBundle returns a copy.
 * injectArguments reads the values back onto a fragment's public fields and fails fast when the
 * required featureId key is absent.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

import com.brivivel.android.app.fragments.guide.PlacesFilterData;

public final class MapsFilteredListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MapsFilteredListFragmentBuilder(String featureId) {
    mArguments.putString("featureId", featureId);
  }

  /**
   * Passing null leaves any earlier value in place; the method returns this for chaining.
   */
  public MapsFilteredListFragmentBuilder filterData(PlacesFilterData filterData) {
    if (filterData != null) {
      mArguments.putParcelable("filterData", filterData);
    }
    return this;
  }

  /**
   * Creates a {@link MapsFilteredListFragment} with the arguments supplied to this builder.
   */
  public MapsFilteredListFragment build() {
    MapsFilteredListFragment fragment_ = new MapsFilteredListFragment();
    // The builder's own Bundle is passed, not a copy, so calling filterData after build also
    // changes this fragment's arguments.
    fragment_.setArguments(mArguments);
    return fragment_;
  }

  /**
   * Creates a {@link MapsFilteredListFragment} for the given feature id.
   */
  public static MapsFilteredListFragment newMapsFilteredListFragment(String featureId) {
    return new MapsFilteredListFragmentBuilder(featureId).build();
  }

  public Bundle buildBundle() {
    // new Bundle(Bundle) makes a shallow copy, so later builder calls do not alter the returned
    // Bundle.
    Bundle arguments_ = new Bundle(mArguments);
    return arguments_;
  }

  public static final void injectArguments(final MapsFilteredListFragment fragment_) {
    final Bundle args_ = fragment_.getArguments();
    if (args_ == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is true even when featureId was stored as null, so a null id passes this check
    // and is assigned as null.
    if (!args_.containsKey("featureId")) {
      throw new IllegalStateException("required argument featureId is not set");
    }
    fragment_.featureId = args_.getString("featureId");
    if (args_.containsKey("filterData")) {
      fragment_.filterData = (PlacesFilterData) args_.getParcelable("filterData");
    }
  }
}
