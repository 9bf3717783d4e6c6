/*
 * Builds a Briefcase for records whose type has no dedicated model. The JSON factory takes only
 * the shared fields (id, rev, ownerId, type, hidden, timestamp) and passes them to
 * AutoValue_UnknownBriefcase together with the fixed text "Unknown attributes".
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class UnknownBriefcase extends Briefcase<Object> {
    @Override
    public Briefcase.Builder toBuilder() {
        return null;
    }

    @JsonCreator
    public static UnknownBriefcase create(@JsonProperty("id") String id,
                                          @JsonProperty("rev") String rev,
                                          @JsonProperty("ownerId") String ownerId,
                                          @JsonProperty("type") String type,
                                          @JsonProperty("hidden") Hidden hidden,
                                          @JsonProperty("timestamp") long timestamp) {
        // Attributes present in the JSON are not read; the fixed text goes in as the seventh
        // argument instead.
        return new AutoValue_UnknownBriefcase(
                id,
                rev,
                ownerId,
                type,
                hidden,
                timestamp,
                "Unknown attributes"
        );
    }
}
