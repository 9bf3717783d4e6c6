/*
 * Defines a SpeakersFeature whose speakers are read from the JSON property "members", with
 * per-speaker setup, grouping and the item accessors inherited. Its Jackson module is configured
 * with empty defaults.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unused")
@AutoValue
public abstract class TeamFeature extends SpeakersFeature {

    /**
     * The "members" name replaces the default property name for speakers(); groups() is not
     * renamed.
     */
    @Override
    @JsonProperty("members")
    public abstract List<Speaker> speakers();

    /**
     * Defaults are empty groups and members lists, an empty sorting string (so isGrouped() is
     * false) and an empty priority map.
     */
    public static Module jacksonModule() {
        return new $AutoValue_TeamFeature.JacksonModule()
                .setDefaultGroups(Collections.<Group>emptyList())
                .setDefaultSpeakers(Collections.<Speaker>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }

}
