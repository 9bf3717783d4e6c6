/*
 * Briefcase entry of type "nc:clear" tied to one notification. create() applies the shared
 * defaults, then puts the notification id into both the entry id and the attrs. The attrs carry a
 * version string alongside that id, stored under the name event. Jackson reads it through the
 * generated builder named in JsonDeserialize.
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_NotificationClearBriefcase.Builder.class)
public abstract class NotificationClearBriefcase extends Briefcase<NotificationClearBriefcase.NotificationClearAttrs> {

    public static final String NC_CLEAR = "nc:clear";

    public static NotificationClearBriefcase create(String notificationId, String version) {
        final NotificationClearBriefcase.Builder builder = new AutoValue_NotificationClearBriefcase.Builder();
        Briefcase.initialize(builder, true);

        // The notification id is used twice: in the entry id, so "7" gives "nc:clear:7", and as
        // the attrs event. create() passes version first, matching the attrs factory's parameter
        // order.
        return builder.id(NC_CLEAR + ":" + notificationId)
                .attrs(NotificationClearAttrs.create(version, notificationId))
                .type(NC_CLEAR)
                .build();
    }

    public abstract NotificationClearAttrs attrs();

    public abstract Builder toBuilder();

    public abstract static class NotificationClearAttrs {
        /**
         * Jackson creates the attrs here, mapping the JSON "version" and "event" fields to the two
         * parameters.
         */
        @JsonCreator
        public static NotificationClearAttrs create(@JsonProperty("version") String version,
                                                    @JsonProperty("event") String eventId) {
            return new AutoValue_NotificationClearBriefcase_NotificationClearAttrs(version, eventId);
        }

        public abstract String version();

        public abstract String event();
    }

    public abstract static class Builder implements Briefcase.Builder<Builder, NotificationClearBriefcase> {

        public abstract Builder attrs(NotificationClearAttrs attrs);
    }
}
