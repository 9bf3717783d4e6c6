/*
 * Fixes the gallery click delegate to photo items, a photo gallery feature and its view holder. It
 * passes the see-all consumer, the item listener and the type straight to the base class and adds
 * no behavior of its own.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.events.card.delegates.PhotoGalleryViewHolder;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;

public class PhotoGalleryClickDelegate extends GalleryClickDelegate<Photo,
        PhotoGalleryFeature, PhotoGalleryViewHolder> {
    public PhotoGalleryClickDelegate(Consumer<PhotoGalleryFeature> seeAllClickListener,
                                     OnItemClickListener<PhotoGalleryFeature, Photo> itemClickListener,
                                     int type) {
        super(seeAllClickListener, itemClickListener, type);
    }
}
