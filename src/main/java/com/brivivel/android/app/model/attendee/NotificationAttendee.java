/*
 * Abstract value type for a notification's attendee, with its id, rev and badge read from JSON
 * through create.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.profile.Badge;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class NotificationAttendee {

    public abstract String id();
    public abstract String rev();
    public abstract Badge badge();

    /**
     * Jackson binds the id, rev and badge keys here; any null value is rejected by the
     * constructor.
     */
    @JsonCreator
    public static NotificationAttendee create(@JsonProperty("id") String id,
                                              @JsonProperty("rev") String rev,
                                              @JsonProperty("badge") Badge badge) {
        return new AutoValue_NotificationAttendee(id, rev, badge);
    }

}
