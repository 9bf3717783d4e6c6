package com.brivivel.android.app.model.config;

/**
 * Model representing the
 * meta information of each stage config.
 */
public abstract class AppStageConfig {

    /**
     * The hash associated with the config data.
     *
     * @return A long representing the hash associated with the config data.
     */
    public abstract long hash();

    /**
     * The {@link ConfigDetails} object used to configure an application.
     *
     * @return The {@link ConfigDetails} object used to configure an application.
     */
    public abstract ConfigDetails data();

    /**
     * The status of an app stage config.
     *
     * @return A string representing the status of an app stage config.
     */
    public abstract String status();

    /**
     * Jackson module for this model.
     *
     * @return A new JacksonModule.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        // Registers the custom serializer and deserializer for AppStageConfig. Each call returns a
        // new module whose defaults are unset: hash 0, data and status null.
        return new AutoValue_AppStageConfig.JacksonModule();
    }
}
