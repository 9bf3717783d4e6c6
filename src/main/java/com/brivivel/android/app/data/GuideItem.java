package com.brivivel.android.app.data;

import android.os.Parcelable;

import com.brivivel.android.app.model.features.items.FileItem;

import java.util.List;

/**
 * Parcelable so guide items can be passed between Android components.
 */
public interface GuideItem extends Identifiable, Parcelable {
    String getType();

    String getFeatureId();

    /**
     * Files attached to this guide item.
     */
    List<FileItem> getFiles();

    /**
     * No guide item parcels file descriptors. Declared here so that AutoValue does not take it for
     * a property of the value classes that have builders.
     */
    @Override
    default int describeContents() {
        return 0;
    }
}
