/*
 * Abstract story event, built from JSON through create, that ties a timeline target and an acting
 * attendee to a verb, a time and a like-or-reply payload of type T.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public abstract class StoryEntry<T extends TimelineDetails.LikeOrReply> {

    public abstract AbstractTimeLineContentEntry target();
    public abstract Attendee actor();
    public abstract String verb();
    public abstract Date createdAt();
    public abstract T object();

    /**
     * Jackson matches parameters by key name, so the JSON key order doesn't matter.
     */
    @JsonCreator
    public static <T extends TimelineDetails.LikeOrReply> StoryEntry<T> create(
            @JsonProperty("target") AbstractTimeLineContentEntry target,
            @JsonProperty("actor") Attendee actor,
            @JsonProperty("verb") String verb,
            @JsonProperty("object") T object,
            @JsonProperty("createdAt") Date createdAt) {
        // The parameters take object before createdAt, but the constructor takes them the other
        // way round, so they are reordered here.
        return new AutoValue_StoryEntry<T>(
                target,
                actor,
                verb,
                createdAt,
                (object));
    }
}
