package com.brivivel.android.app.model.features.base;

import android.os.Parcelable;

/**
 * A feature that can also be passed through Android parcels.
 */
public interface ParcelableFeature extends Feature, Parcelable {
}
