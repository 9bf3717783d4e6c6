/*
 * Gallery holder for videos. It sizes a VideosAdapter to the usable width and hands it to the
 * container.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;

import com.brivivel.android.app.adapters.gallery.VideosAdapter;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.model.media.Video;
import com.brivivel.android.app.utils.Utils;

public class VideoGalleryViewHolder extends BaseGalleryViewHolder<Video, VideoGalleryFeature> {

    public final VideosAdapter adapter;

    public VideoGalleryViewHolder(View itemView) {
        super(itemView);
        // The recycler's left and right padding are subtracted so the adapter's width matches the
        // space its items can use.
        final int padding = itemsList.getRecyclerView().getPaddingLeft() + itemsList.getRecyclerView().getPaddingRight();
        // Example: a 720 px wide display with 16 px padding on each side gives the adapter 688 px.
        adapter = new VideosAdapter(itemView.getContext(), Utils.getDisplaySize(itemView.getContext()).x - padding);
        itemsList.setAdapter(adapter);
    }

    @Override
    public VideosAdapter getAdapter() {
        return adapter;
    }
}
