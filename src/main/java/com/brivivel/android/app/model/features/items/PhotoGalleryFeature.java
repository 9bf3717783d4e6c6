/*
 * Gallery feature that holds a list of photos and exposes it as its items. After parsing,
 * postParseValidate sorts that list in place by each photo's priority, using the feature's sorting
 * value to choose the comparator, so getItems() then returns the sorted order.
 */
package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.ParcelableFeature;
import com.brivivel.android.app.utils.DataUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.Module;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class PhotoGalleryFeature implements ParcelableFeature, HasItems<Photo> {

    public static final String TYPE = "feature-photo-gallery";

    public static PhotoGalleryFeature create(String id, String name, String sorting,
                                             String type, String image, Map<String, Double> priority,
                                             List<Photo> photos) {
        // Arguments are passed positionally in this order: id, name, sorting, type, image,
        // priority, photos.
        return new AutoValue_PhotoGalleryFeature(
                id, name, sorting, type, image, priority, photos);
    }

    public static Module jacksonModule() {
        // Photos default to an empty list, so a gallery without a "photos" key still has a
        // non-null list to sort and iterate.
        return new $AutoValue_PhotoGalleryFeature.JacksonModule()
                .setDefaultPhotos(Collections.emptyList());
    }

    @JsonProperty("photos")
    public abstract List<Photo> photos();

    @Override
    public List<Photo> getItems() {
        return photos();
    }

    @Override
    public Map<String, Double> getPriority() {
        return priority();
    }

    @Override
    public void postParseValidate() {
        // Sorts photos() in place rather than returning a copy, so a non-empty list must be
        // mutable, and every holder of that list sees the new order.
        Collections.sort(photos(), new DataUtils.PriorityComparator((sorting())));
    }
}
