/*
 * Holds a schedule bookmark's attributes: the event id, the session id and an integer reminder
 * value. Jackson builds it through the annotated factory, and app code calls the same factory
 * directly.
 */
package com.brivivel.android.app.model.briefcase.bookmarks;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ScheduleAttrs extends BookmarkBriefcase.BookmarkAttrs {
    @JsonCreator
    public static ScheduleAttrs create(@JsonProperty("event") String event, @JsonProperty("session") String session,
                                       @JsonProperty("reminder") int reminder) {
        return new AutoValue_ScheduleAttrs(event, session, reminder);
    }

    public abstract String session();
    public abstract int reminder();
}
