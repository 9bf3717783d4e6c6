/*
 * VideoGalleryFeature is a parcelable feature that holds a list of videos, which it also exposes
 * as its generic items. A feature's videos default to an empty list when the JSON has no "videos"
 * key. After parsing, postParseValidate reorders the list by priority, using the feature's
 * sorting().
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.model.media.Video;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@AutoValue
public abstract class VideoGalleryFeature
        implements ParcelableFeature, HasItems<Video> {

    public static final String TYPE = "feature-video-gallery";

    public static Builder builder() {
        return new $$AutoValue_VideoGalleryFeature.Builder();
    }

    public static Module jacksonModule() {
        // Only videos gets a default here; the other properties come from Feature.
        return new $AutoValue_VideoGalleryFeature.JacksonModule()
                .setDefaultVideos(Collections.<Video>emptyList());
    }

    @JsonProperty("videos")
    public abstract List<Video> videos();

    @Override
    public List<Video> getItems() {
        return videos();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public void postParseValidate() {
        // Sorts the videos() list in place rather than on a copy, so the order seen through
        // getItems() changes too. The comparator is DataUtils.PriorityComparator, built from
        // sorting().
        Collections.sort(videos(), new DataUtils.PriorityComparator(sorting()));
    }

    @AutoValue.Builder
    public static abstract class Builder implements Feature.Builder<Builder> {
        /**
         * Starts from an empty video list, so build() succeeds even when the caller never sets
         * videos.
         */
        public static Builder create() {
            return builder()
                    .videos(Collections.<Video>emptyList());
        }

        public abstract Builder videos(List<Video> videos);

        public abstract VideoGalleryFeature build();
    }
}
