package com.brivivel.android.app.fragments.guide.filter;

import android.os.Parcelable;

/**
 * The filters chosen on a filter screen, handed back to the filtered list in a parcel.
 */
public interface FilterData extends Parcelable {

    /** True when no filter is chosen, so every item passes. */
    boolean isEmpty();

    /** The number of filters to show on the filter badge. */
    int appliedFilters();

    void clear();
}
