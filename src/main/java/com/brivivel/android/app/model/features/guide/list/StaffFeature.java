/*
 * Speaker-style feature whose speaker list is read from the JSON property "members". Grouping by
 * "group", per-speaker setup and the item accessors all come from SpeakersFeature. jacksonModule
 * configures empty defaults for groups, speakers, sorting and priority.
 */
package com.brivivel.android.app.model.features.guide.list;

import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Speaker;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class StaffFeature extends SpeakersFeature {

    /**
     * Overridden only to bind the "members" JSON name; groups() keeps its inherited name.
     */
    @Override
    @JsonProperty("members")
    public abstract List<Speaker> speakers();

    public static Module jacksonModule() {
        return new $AutoValue_StaffFeature.JacksonModule()
                .setDefaultGroups(Collections.<Group>emptyList())
                .setDefaultSpeakers(Collections.<Speaker>emptyList())
                .setDefaultSorting("")
                .setDefaultPriority(Collections.<String, Double>emptyMap());
    }
}
