/*
 * Describes a map place, built through Builder or deserialised by Jackson from objects tagged
 * "place". It implements the guide, follow and priority interfaces by forwarding to its accessors.
 * Where a place has no data it gives fixed answers: no icon URL, no files, and the map-place
 * follow type. Grouping is held twice: a list of group ids whose first entry is the group id, and
 * a Group object that supplies the pin icon. The Jackson defaults point both at
 * "id_uncategorized".
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcelable;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Followable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.briefcase.bookmarks.FollowAttrs;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@JsonTypeName("place")
public abstract class Place implements HasPriority, Followable, Parcelable, GuideItem {

    public static abstract class Builder {
        public abstract Builder id(String intId);
        public abstract Builder name(String name);
        public abstract Builder description(String description);
        public abstract Builder address(String address);
        public abstract Builder lat(double lat);
        public abstract Builder lng(double lng);
        public abstract Builder type(String type);
        public abstract Builder placeholderIcon(String icon);
        public abstract Builder featureId(String featureId);
        public abstract Builder group(List<String> group);
        public abstract Builder placeGroup(Group group);
        public abstract Builder priority(Map<String, Double> priority);

        public abstract Place build();
    }

    public static Builder builder() {
        return new $$AutoValue_Place.Builder();
    }

    public static Module jacksonModule() {
        // Defaults are type "place", an empty description, icon and feature id, and an empty
        // priority. Group defaults to ["id_uncategorized"], and placeGroup defaults to a matching
        // uncategorised Group with the map_pin_venue drawable, so getGroupIcon has a value when
        // the JSON gives no group.
        return new $AutoValue_Place.JacksonModule()
                .setDefaultType("place")
                .setDefaultDescription("")
                .setDefaultPlaceholderIcon("")
                .setDefaultFeatureId("")
                .setDefaultGroup(Collections.singletonList("id_uncategorized"))
                .setDefaultPlaceGroup(Group.builder()
                                .type("")
                                .id("id_uncategorized")
                                .name("")
                                .iconId(R.drawable.map_pin_venue)
                                .priority(Collections.emptyMap())
                                .build())
                .setDefaultPriority(Collections.emptyMap())
                ;
    }

    public abstract String id();

    public abstract String name();

    public abstract String description();

    public abstract String address();

    /**
     * lat and lng are primitive doubles, so they are never null, and no default is registered for
     * them.
     */
    public abstract double lat();

    public abstract double lng();

    public abstract String type();

    public abstract String placeholderIcon();

    public abstract String featureId();

    public abstract Map<String, Double> priority();

    public abstract List<String> group();

    public abstract Group placeGroup();

    public abstract Builder toBuilder();

    public String getGroupId() {
        // Uses only the first entry of group(). An empty list gives "id_uncategorized", while
        // ["a", "b"] gives "a".
        return group().isEmpty() ? "id_uncategorized" : group().get(0);
    }

    public int getGroupIcon() {
        // The icon comes from placeGroup(), not from the id list in group().
        return placeGroup().iconId();
    }

    @Override
    public String getTitle() {
        return name();
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getIconUrl() {
        // Places have no remote icon URL; callers receive null.
        return null;
    }

    @Override
    public String getType() {
        return type();
    }

    @Override
    public String getFeatureId() {
        return featureId();
    }

    @Override
    public FollowAttrs.FollowType getFollowType() {
        return FollowAttrs.FollowType.mapPlace;
    }

    @Override
    public List<FileItem> getFiles() {
        return Collections.emptyList();
    }

    @Override
    public List<String> searchBy() {
        // Search matches on the address, the description converted from HTML to plain text, and
        // the name, in a fixed-size list.
        return Arrays.asList(address(), Utils.htmlToText(description()), name());
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }
}
