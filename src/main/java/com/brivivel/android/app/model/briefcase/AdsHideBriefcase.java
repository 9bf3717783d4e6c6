/*
 * Defines the briefcase record that marks one target as hidden for ads, stored under type
 * "ads:hide". create(targetId) fills a concrete builder, derives the id from the target, attaches
 * an AdsHideAttrs holding the target and a Hidden value, and builds it. Jackson reads JSON through
 * the same builder, and reads the attrs through AdsHideAttrs.create.
 */
package com.brivivel.android.app.model.briefcase;

import com.brivivel.android.app.model.Hidden;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(builder = AutoValue_AdsHideBriefcase.Builder.class)
public abstract class AdsHideBriefcase extends Briefcase<AdsHideBriefcase.AdsHideAttrs> {

    public static final String ADS_HIDE = "ads:hide";

    @Override
    public abstract AdsHideAttrs attrs();

    /**
     * For targetId "42" the id becomes "ads:hide:42". A null targetId fails with
     * NullPointerException when the attrs are created.
     */
    public static AdsHideBriefcase create(String targetId) {
        Briefcase.Builder builder = new AutoValue_AdsHideBriefcase.Builder();
        // build() rejects any unset field, so rev, ownerId, hidden and timestamp, which this
        // method does not set, have to come from this call.
        Briefcase.initialize(builder, true);
        return ((Builder) builder
                .id(ADS_HIDE + ":" + targetId))
                .attrs(AdsHideAttrs.createHidden(targetId))
                .type(ADS_HIDE)
                .build();
    }

    @Override
    public abstract Builder toBuilder();

    public static abstract class Builder implements Briefcase.Builder<Builder, AdsHideBriefcase> {
        public abstract Builder attrs(AdsHideAttrs attrs);
    }

    public abstract static class AdsHideAttrs {
        public abstract String targetId();
        public abstract Hidden hidden();

        @JsonCreator
        public static AdsHideAttrs create(@JsonProperty("targetId") String targetId,
                                          @JsonProperty("hidden") Hidden hidden) {
            return new AutoValue_AdsHideBriefcase_AdsHideAttrs(targetId, hidden);
        }

        public static AdsHideAttrs createHidden(String targetId) {
            return create(targetId, Hidden.hidden("hidden by user"));
        }
    }
}
