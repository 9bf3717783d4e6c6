/*
 * Pairs a badge id with its attributes as a Parcelable value: create builds instances,
 * jacksonModule supplies JSON support, and toString shows only the attributes, not the id.
 */
package com.brivivel.android.app.model.profile;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;

public abstract class Badge implements Parcelable {
    public abstract String id();
    public abstract BadgeAttributes attrs();

    public static Badge create(String id, BadgeAttributes attrs) {
        return new AutoValue_Badge(id, attrs);
    }

    public static Module jacksonModule() {
        return new $AutoValue_Badge.JacksonModule();
    }

    @Override
    public String toString() {
        return attrs().toString();
    }
}
