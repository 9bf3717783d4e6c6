/*
 * Specializes the gallery click delegate for video items of a video gallery feature shown in a
 * video gallery view holder. The constructor only forwards its three arguments, so all click
 * routing comes from the base class.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.events.card.delegates.VideoGalleryViewHolder;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.model.media.Video;

public class VideoGalleryClickDelegate extends GalleryClickDelegate<Video,
        VideoGalleryFeature,
        VideoGalleryViewHolder> {

    public VideoGalleryClickDelegate(Consumer<VideoGalleryFeature> seeAllClickListener,
                                     OnItemClickListener<VideoGalleryFeature, Video> itemClickListener,
                                     int type) {
        super(seeAllClickListener, itemClickListener, type);
    }

}
