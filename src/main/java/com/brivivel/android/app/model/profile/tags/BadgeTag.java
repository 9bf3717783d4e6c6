/*
 * Represents a badge tag together with the time it was added; create copies id, rev and name from
 * a BadgeTagListItem, drops its createdAt and hidden values, and sets the given addedAt.
 */
package com.brivivel.android.app.model.profile.tags;

import android.os.Parcelable;

import com.fasterxml.jackson.databind.Module;

import java.util.Date;

public abstract class BadgeTag implements Tag, Parcelable {

    public abstract Date addedAt();

    public static BadgeTag create(BadgeTagListItem item, Date addedAt) {
        return new AutoValue_BadgeTag(item.id(), item.rev(), item.name(), addedAt);
    }

    public static Module jacksonModule() {
        return new $AutoValue_BadgeTag.JacksonModule();
    }
}
