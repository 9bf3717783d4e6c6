/*
 * Defines an immutable about section belonging to a feature, tagged "about-section" for
 * polymorphic JSON and carrying HTML content. Its interface getters return the plain properties.
 * searchBy exposes the title and the content passed through Utils.htmlToText for searching, and
 * getFiles is always empty. Instances come from builder() or toBuilder(), while jacksonModule()
 * supplies the JSON module with defaults for fields that may be absent.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.model.features.HasPriority;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@AutoValue
@JsonTypeName("about-section")
public abstract class AboutSection implements SearchableItem, HasPriority, GuideItem {

    public abstract String featureId();
    public abstract String featureName();

    public abstract String id();

    public abstract String title();

    // html content
    public abstract String content();

    public abstract String type();

    public abstract Map<String, Double> priority();

    public static Builder builder() {
        return new AutoValue_AboutSection.Builder();
    }

    /**
     * Absent JSON fields become an empty priority map and empty feature id and name strings,
     * instead of whatever the module would otherwise default to.
     */
    public static Module jacksonModule() {
        return new AutoValue_AboutSection.JacksonModule()
                .setDefaultPriority(Collections.<String, Double>emptyMap())
                .setDefaultFeatureId("")
                .setDefaultFeatureName("");
    }

    @Override
    public String getFeatureId() {
        return featureId();
    }

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getType() {
        return type();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public List<String> searchBy() {
        // Returns a fixed-size list of two entries, title first, which callers cannot add to or
        // remove from.
        return Arrays.asList(
                title(),
                Utils.htmlToText(content())
        );
    }

    @Override
    public List<FileItem> getFiles() {
        // About sections carry no files, so callers always get an empty, immutable list.
        return Collections.emptyList();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder featureId(String value);
        public abstract Builder featureName(String value);

        public abstract Builder id(String value);

        public abstract Builder title(String value);

        public abstract Builder type(String value);

        public abstract Builder content(String content);

        public abstract Builder priority(Map<String, Double> value);

        public abstract AboutSection build();
    }
}
