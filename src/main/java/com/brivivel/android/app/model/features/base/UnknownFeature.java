/*
 * Fallback feature for unrecognized types; jacksonModule() supplies the module that must be
 * registered for Jackson to read and write it.
 */
package com.brivivel.android.app.model.features.base;

import com.fasterxml.jackson.databind.Module;

import java.util.Map;

public abstract class UnknownFeature implements ParcelableFeature {

    public static Module jacksonModule() {
        return new $AutoValue_UnknownFeature.JacksonModule();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public void postParseValidate() {

    }
}
