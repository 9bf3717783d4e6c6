/*
 * Card delegate for video gallery features. It inflates the shared gallery card layout into a
 * VideoGalleryViewHolder and binds the feature into it.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;

import java.util.List;

public class VideoGalleryDelegate extends AbstractCardDelegate<VideoGalleryFeature> {
    /**
     * The view type is passed in, so the adapter decides which key this delegate answers to.
     */
    public VideoGalleryDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is the same one PhotoGalleryDelegate uses; only the holder type differs.
        final View view = CommonHelpers.inflateLayout(parent, R.layout.item_gallery_event_card, parent, false);
        return new VideoGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoGalleryFeature feature, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds because this delegate builds only VideoGalleryViewHolder instances.
        super.onBindViewHolder(feature, position, holder, payloads);
        ((VideoGalleryViewHolder) holder).onBindData(feature);
    }
}
