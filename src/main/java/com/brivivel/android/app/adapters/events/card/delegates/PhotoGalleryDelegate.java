/*
 * Card delegate for photo gallery features. It inflates the shared gallery card layout into a
 * PhotoGalleryViewHolder and binds the feature into it.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;

import java.util.List;

public class PhotoGalleryDelegate extends AbstractCardDelegate<PhotoGalleryFeature> {
    /**
     * The view type is passed in, so the adapter decides which key this delegate answers to.
     */
    public PhotoGalleryDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is the same one VideoGalleryDelegate uses; only the holder type differs.
        final View view = CommonHelpers.inflateLayout(parent, R.layout.item_gallery_event_card, parent, false);
        return new PhotoGalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoGalleryFeature feature, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds because this delegate builds only PhotoGalleryViewHolder instances.
        super.onBindViewHolder(feature, position, holder, payloads);
        ((PhotoGalleryViewHolder) holder).onBindData(feature);
    }
}
