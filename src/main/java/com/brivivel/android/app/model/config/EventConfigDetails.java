/*
 * Immutable event-stage config built by AutoValue and read from JSON by Jackson through its
 * builder: Jackson gets the builder from create, applies the "card" and "event" properties, then
 * calls build().
 */
package com.brivivel.android.app.model.config;

import androidx.annotation.Nullable;

import app.ui.config.EventConfigIconSupplier;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

@AutoValue
@JsonDeserialize(builder = EventConfigDetails.Builder.class)
public abstract class EventConfigDetails extends ConfigDetails {
    /**
     * Nullable lets AutoValue accept a missing card, whereas event is required and build() throws
     * if it was never set.
     */
    public abstract @Nullable EventCard card();

    public abstract String event();

    public static Builder builder() {
        return new AutoValue_EventConfigDetails.Builder();
    }

    @Override
    public AppStageType getType() {
        return AppStageType.event;
    }

    @Override
    public boolean isSingle() {
        // Event stages always report themselves as not single.
        return false;
    }

    @Override
    public String getEventIcon() {
        return Utils.nullSafe(new EventConfigIconSupplier(this));
    }

    @AutoValue.Builder
    public static abstract class Builder extends ConfigDetails.Builder<Builder> {
        /**
         * Jackson uses this private factory to obtain an empty generated builder before
         * deserializing.
         */
        @JsonCreator
        private static Builder create() {
            return EventConfigDetails.builder();
        }

        @JsonProperty("card")
        public abstract Builder card(@Nullable EventCard card);
        @JsonProperty("event")
        public abstract Builder event(String event);

        public abstract EventConfigDetails build();
    }
}
