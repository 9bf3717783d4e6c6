/*
 * Briefcase entry marking one content item with the "content:inappropriate" type, and its attrs
 * holding that content id. create() applies the shared defaults, then derives id, type and attrs
 * from the content id. Jackson is pointed at the AutoValue_ContentHideBriefcase.Builder for
 * reading.
 */
package com.brivivel.android.app.model.briefcase;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_ContentHideBriefcase.Builder.class)
public abstract class ContentHideBriefcase extends Briefcase<ContentHideBriefcase.ContentHideAttrs> {

    public static final String CONTENT_HIDE = "content:inappropriate";

    public static ContentHideBriefcase create(String contentId) {
        final ContentHideBriefcase.Builder builder = new AutoValue_ContentHideBriefcase.Builder();
        Briefcase.initialize(builder, true);

        // The id joins the type and the content id, so contentId "42" gives
        // "content:inappropriate:42". initialize() has already filled rev, ownerId, timestamp and
        // hidden, leaving id, attrs and type to set here.
        return builder.id(CONTENT_HIDE + ":" + contentId)
                .attrs(ContentHideAttrs.create(contentId))
                .type(CONTENT_HIDE)
                .build();
    }

    public abstract ContentHideAttrs attrs();

    public abstract Builder toBuilder();

    public abstract static class ContentHideAttrs {
        /**
         * Jackson builds the attrs through this factory from the JSON "contentId" field.
         */
        @JsonCreator
        public static ContentHideAttrs create(@JsonProperty("contentId") String contentId) {
            return new AutoValue_ContentHideBriefcase_ContentHideAttrs(contentId);
        }

        public abstract String contentId();
    }

    public abstract static class Builder implements Briefcase.Builder<Builder, ContentHideBriefcase> {

        public abstract Builder attrs(ContentHideAttrs attrs);
    }
}
