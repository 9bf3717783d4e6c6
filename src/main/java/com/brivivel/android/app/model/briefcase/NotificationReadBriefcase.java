/*
 * Briefcase entry of type "nc:read" whose attrs hold only a version string. create() applies the
 * shared defaults and then sets id, type and attrs. Jackson reads it through the generated builder
 * named in JsonDeserialize.
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_NotificationReadBriefcase.Builder.class)
public abstract class NotificationReadBriefcase extends Briefcase<NotificationReadBriefcase.NotificationReadAttrs> {

    public static final String NC_READ = "nc:read";

    public static NotificationReadBriefcase create(String version) {
        final Builder builder = new AutoValue_NotificationReadBriefcase.Builder();
        Briefcase.initialize(builder, true);

        // Unlike the clear entry, the id is the bare type "nc:read" with no suffix. So every entry
        // made here has the same id and differs only in version and timestamp.
        return builder.id(NC_READ)
                .attrs(NotificationReadAttrs.create(version))
                .type(NC_READ)
                .build();
    }

    public abstract NotificationReadAttrs attrs();

    public abstract Builder toBuilder();

    public abstract static class NotificationReadAttrs {
        @JsonCreator
        public static NotificationReadAttrs create(@JsonProperty("version") String version) {
            return new AutoValue_NotificationReadBriefcase_NotificationReadAttrs(version);
        }

        public abstract String version();
    }

    public abstract static class Builder implements Briefcase.Builder<Builder, NotificationReadBriefcase> {

        public abstract Builder attrs(NotificationReadAttrs attrs);
    }
}
