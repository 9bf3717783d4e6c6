/*
 * Holds one photo: a caption, a ranking priority and an Image file, built either through Builder
 * or by Jackson. It answers HasPriority and ContainsImage by forwarding to its own accessors, so
 * sorting and image loading see the values that the JSON or builder supplied.
 */
package com.brivivel.android.app.model.features.items;

import android.os.Parcelable;

import com.brivivel.android.app.model.ContainsImage;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.model.media.Image;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;

import java.util.Collections;
import java.util.Map;

public abstract class Photo implements HasPriority, Parcelable, ContainsImage {

    public static abstract class Builder {
        public abstract Builder type(String type);
        public abstract Builder id(String id);
        public abstract Builder description(String description);
        public abstract Builder priority(Map<String, Double> priority);
        public abstract Builder file(Image file);

        public abstract Photo build();
    }

    public static Builder builder() {
        return new $$AutoValue_Photo.Builder();
    }

    public static Module jacksonModule() {
        // Only type and priority have defaults here: type falls back to "photo" and priority to an
        // empty map.
        return new $AutoValue_Photo.JacksonModule()
                .setDefaultType("photo")
                .setDefaultPriority(Collections.emptyMap());
    }

    @JsonProperty("type")
    public abstract String type();

    @JsonProperty("id")
    public abstract String id();

    /**
     * The description accessor is read from the JSON key "caption", not "description".
     */
    @JsonProperty("caption")
    public abstract String description();

    @JsonProperty("priority")
    public abstract Map<String, Double> priority();

    @JsonProperty("file")
    public abstract Image file();

    @Override
    public String getImageUrl() {
        // Requires file() to be non-null, because the URL is read straight from the Image.
        return file().getURL();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }
}
