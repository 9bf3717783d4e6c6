/*
 * Defines a named category with an icon and priority, matched against the group ids that other
 * items carry. Two sentinel groups, all and uncategorized, are built in code with localized names
 * from resources. Other groups come from JSON through jacksonModule, which fills in type, priority
 * and icon when they are absent. toString returns the name, so converting a Group to text shows
 * its label.
 */
package com.brivivel.android.app.model.features.items;

import android.content.Context;
import android.os.Parcelable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.HasPriority;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.Map;

@AutoValue
public abstract class Group implements HasPriority, Parcelable {

    /**
     * ID_UNCATEGORIZED is also the fallback category id used by Exhibitor, Company and Member, so
     * items without a category carry the id of the group built by uncategorized().
     */
    public static final String ID_ALL = "id_all";
    public static final String ID_UNCATEGORIZED = "id_uncategorized";
    /**
     * Drawable resource shared by both sentinel groups and used as the JSON fallback icon.
     */
    public static final int ICON_ID_UNCATEGORIZED = R.drawable.map_pin_venue;

    public abstract String id();

    public abstract String name();

    public abstract int iconId();

    public abstract Map<String, Double> priority();

    public abstract String type();

    /**
     * Needs a Context only to resolve the localized name. Each call builds a new instance, and
     * every builder property is set, so build() succeeds.
     */
    public static Group uncategorized(Context context) {
        return builder().id(ID_UNCATEGORIZED)
                .name(context.getString(R.string.uncategorized))
                .iconId(ICON_ID_UNCATEGORIZED)
                .priority(Collections.emptyMap())
                .type("")
                .build();
    }

    /**
     * Same as uncategorized apart from the id and name; it reuses the uncategorized icon.
     */
    public static Group all(Context context) {
        return builder().id(ID_ALL)
                .name(context.getString(R.string.group_all))
                .iconId(ICON_ID_UNCATEGORIZED)
                .priority(Collections.emptyMap())
                .type("")
                .build();
    }

    public abstract Builder toBuilder();

    public static Builder builder() {
        return new $$AutoValue_Group.Builder();
    }

    public static Module jacksonModule() {
        return new $AutoValue_Group.JacksonModule()
                .setDefaultType("")
                .setDefaultPriority(Collections.emptyMap())
                .setDefaultIconId(ICON_ID_UNCATEGORIZED);
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public String toString() {
        return name();
    }

    /**
     * Parcels no file descriptors. Declared here so that AutoValue does not take it for a property
     * that the builder must set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);
        public abstract Builder name(String name);
        public abstract Builder iconId(int iconId);
        public abstract Builder priority(Map<String, Double> priority);
        public abstract Builder type(String type);

        public abstract Group build();

    }
}
