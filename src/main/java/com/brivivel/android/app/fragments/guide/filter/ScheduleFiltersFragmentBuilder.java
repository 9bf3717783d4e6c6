/*
 * Packs the filter screen's inputs into a Bundle under the keys "allSessions", "allTracks" and
 * "filterData", then writes them back onto a ScheduleFiltersFragment's public fields. build and
 * newScheduleFiltersFragment attach that Bundle as the fragment's arguments. injectArguments must
 * run afterwards on the same fragment and throws IllegalStateException when the Bundle or any key
 * is missing.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.os.Bundle;

import com.brivivel.android.app.model.features.items.Track;

import java.util.ArrayList;

final public class ScheduleFiltersFragmentBuilder {
  /**
   * build passes this Bundle itself, not a copy, so every fragment built by one builder shares the
   * same arguments instance; buildBundle is the copying alternative.
   */
  private final Bundle mArguments = new Bundle();

  /**
   * Creates a new {@link ScheduleFiltersFragment} with the given arguments.
   *
   * @return a new {@link ScheduleFiltersFragment}
   */
  public static ScheduleFiltersFragment newScheduleFiltersFragment(
      ArrayList<StrippedSession> allSessions, ArrayList<Track> allTracks,
      ScheduleFilterData filterData) {
    return new ScheduleFiltersFragmentBuilder(allSessions, allTracks, filterData).build();
  }

  public ScheduleFiltersFragmentBuilder(ArrayList<StrippedSession> allSessions,
      ArrayList<Track> allTracks, ScheduleFilterData filterData) {
    mArguments.putParcelableArrayList("allSessions", allSessions);
    mArguments.putParcelableArrayList("allTracks", allTracks);
    mArguments.putParcelable("filterData", filterData);
  }

  public ScheduleFiltersFragment build() {
    ScheduleFiltersFragment mScheduleFiltersFragment = new ScheduleFiltersFragment();
    mScheduleFiltersFragment.setArguments(mArguments);
    return mScheduleFiltersFragment;
  }

  /**
   * @return a copy of the arguments bundle held by this builder.
   */
  public Bundle buildBundle() { return new Bundle(mArguments); }

  /**
   * Keys are checked in the order filterData, allSessions, allTracks, and the first absent one
   * throws. Only key presence is tested, so a key stored with a null value passes and assigns
   * null.
   */
  public static final void injectArguments(ScheduleFiltersFragment mScheduleFiltersFragment) {
    Bundle args = mScheduleFiltersFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    mScheduleFiltersFragment.filterData = (ScheduleFilterData) args.getParcelable("filterData");

    if (!args.containsKey("allSessions")) {
      throw new IllegalStateException("required argument allSessions is not set");
    }
    mScheduleFiltersFragment.allSessions = args.getParcelableArrayList("allSessions");

    if (!args.containsKey("allTracks")) {
      throw new IllegalStateException("required argument allTracks is not set");
    }
    mScheduleFiltersFragment.allTracks = args.getParcelableArrayList("allTracks");
  }
}
