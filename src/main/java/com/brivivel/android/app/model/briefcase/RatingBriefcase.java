/*
 * Models a rating record as a Briefcase whose attributes hold a target's type and id, a score, a
 * comment, an anonymity flag and an event. The create factory runs the shared initialize step on a
 * builder and then sets a rating-specific id, the attributes and the type. Jackson reads JSON back
 * through the same builder, and reads RatingAttrs through its annotated factory.
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@JsonDeserialize(builder = AutoValue_RatingBriefcase.Builder.class)
@AutoValue
public abstract class RatingBriefcase extends Briefcase<RatingBriefcase.RatingAttrs> {
    public static final String TYPE_RATING = "rating";

    /**
     * The id comes from the target alone, so targetId "42" gives "rating-42" and two ratings of
     * one target share an id.
     */
    public static RatingBriefcase create(String targetId, String targetType, float rating,
                                         String comment, boolean isAnonymous, String eventId) {
        RatingBriefcase.Builder builder = new AutoValue_RatingBriefcase.Builder();
        // Runs on the builder before the id, attrs and type below are set.
        initialize(builder, true);
        return builder
                .id("rating-" + targetId)
                .attrs(RatingAttrs.create(targetType, targetId, rating, comment, isAnonymous, eventId))
                .type(TYPE_RATING)
                .build();
    }

    @Override
    public abstract RatingAttrs attrs();

    @Override
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder implements Briefcase.Builder<Builder, RatingBriefcase> {
        public abstract Builder attrs(RatingAttrs attrs);
    }

    @AutoValue
    public abstract static class RatingAttrs {

        /**
         * Maps JSON keys to arguments: the score is read from "rate" and the event from "event",
         * not from the accessor-style names.
         */
        @JsonCreator
        public static RatingAttrs create(@JsonProperty("targetType") String targetType,
                                         @JsonProperty("targetId") String targetId,
                                         @JsonProperty("rate") float rate,
                                         @JsonProperty("comment") String comment,
                                         @JsonProperty("isAnonymous") boolean isAnonymous,
                                         @JsonProperty("event") String event) {
            return new AutoValue_RatingBriefcase_RatingAttrs(targetType,
                    targetId,
                    rate,
                    comment,
                    isAnonymous,
                    event
            );
        }

        public abstract String targetType();

        public abstract String targetId();

        public abstract float rate();

        public abstract String comment();

        /**
         * Pins the JSON name to "isAnonymous", the same key the factory reads, so a written record
         * reads back with the same flag.
         */
        @JsonProperty("isAnonymous")
        public abstract boolean anonymous();

        public abstract String event();
    }

}
