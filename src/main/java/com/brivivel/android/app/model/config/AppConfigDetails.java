package com.brivivel.android.app.model.config;

import timber.log.Timber;
import app.ui.config.AppConfigIconSupplier;

import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * Jackson builds instances through Builder rather than a constructor, so each JSON property maps
 * to a builder setter.
 */
@JsonDeserialize(builder = AppConfigDetails.Builder.class)
public abstract class AppConfigDetails extends ConfigDetails {

    /**
     * A flag indicating whether the config for the app is single or multi event.
     */
    public enum Capacity {
        single, multi
    }

    /**
     * Returns a fresh builder. type and features must be set before build(), or build() throws
     * IllegalStateException.
     */
    public static AppConfigDetails.Builder builder() {
        return new AutoValue_AppConfigDetails.Builder();
    }

    /**
     * The api key of the app config.
     *
     * @return A string representing the api key.
     */
    public abstract String apiKey();

    /**
     * The capacity flag used to indicate whether the config for the app is single or multi event.
     *
     * @return A Capacity enum representing either a single or multi event config.
     */
    public abstract Capacity capacity();

    /**
     * The {@link app.ui.config.AppConfigIconSupplier} used to produce a nullable url for an event's icon.
     *
     * @return A string representing a url for an event's icon if it exists or null if it doesn't.
     */
    @Override
    public String getEventIcon() {
        return (String) Utils.nullSafe(new AppConfigIconSupplier(this));
    }

    /**
     * @return The type of config. Always application in this instance.
     */
    @Override
    public AppStageType getType() {
        return AppStageType.application;
    }

    /**
     * @return A flag indicating whether the app is configured in single event mode.
     */
    @Override
    public boolean isSingle() {
        final Capacity capacity = capacity();

        // A missing capacity only logs a warning. The method still returns false, so a config
        // without capacity is treated as multi-event.
        if (capacity == null) {
            Timber.w("Capacity is null. isSingle ==> false");
        }

        return capacity() == Capacity.single;
    }

    public static abstract class Builder extends ConfigDetails.Builder<AppConfigDetails.Builder> {

        /**
         * Jackson calls this private factory to get an empty builder for each object it reads.
         */
        @JsonCreator
        private static AppConfigDetails.Builder create() {
            return AppConfigDetails.builder();
        }

        /**
         * @param apiKey The api key of the app config.
         * @return The builder with the given apiKey set.
         */
        @JsonProperty("apiKey")
        public abstract AppConfigDetails.Builder apiKey(String apiKey);

        /**
         * @param capacity The capacity flag used to indicate whether the config for the app is single or multi event.
         * @return The builder with the given capacity set.
         */
        @JsonProperty(value = "capacity")
        public abstract AppConfigDetails.Builder capacity(Capacity capacity);

        /**
         * @return The AppConfigDetails model with the values given to the builder.
         */
        public abstract AppConfigDetails build();
    }

}
