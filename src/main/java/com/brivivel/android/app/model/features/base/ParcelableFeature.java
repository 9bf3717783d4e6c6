package com.brivivel.android.app.model.features.base;

import android.os.Parcelable;

/**
 * A feature that can also be passed through Android parcels.
 */
public interface ParcelableFeature extends Feature, Parcelable {

    /**
     * No feature parcels file descriptors. Declared here so that AutoValue does not take it for a
     * property of the value classes that have builders.
     */
    @Override
    default int describeContents() {
        return 0;
    }
}
