package com.brivivel.android.app.model.events;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * Result of joining an event: the attendee record's id and rev, and the profile fields the
 * event suggests filling in.
 */
public abstract class EventJoinResponse implements Parcelable {

    public abstract String id();

    public abstract String rev();

    public abstract Map<String, String> suggestedFields();

    @JsonCreator
    public static EventJoinResponse create(@JsonProperty("id") String id,
                                           @JsonProperty("rev") String rev,
                                           @JsonProperty("suggestedFields") Map<String, String> suggestedFields) {
        return new AutoValue_EventJoinResponse(id, rev, suggestedFields);
    }
}
