/*
 * Gallery holder for photos. It sizes a PhotosAdapter to the usable width and hands it to the
 * container.
 */
package com.brivivel.android.app.adapters.events.card.delegates;

import android.view.View;

import com.brivivel.android.app.adapters.gallery.PhotosAdapter;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.utils.Utils;

public class PhotoGalleryViewHolder extends BaseGalleryViewHolder<Photo, PhotoGalleryFeature> {

    private final PhotosAdapter adapter;

    public PhotoGalleryViewHolder(final View itemView) {
        super(itemView);
        // Uses itemsList right after super, so the views must already be bound when the base
        // constructor returns.
        final int padding = itemsList.getRecyclerView().getPaddingLeft() + itemsList.getRecyclerView().getPaddingRight();
        // Example: a 1080 px wide display with 32 px padding on each side gives the adapter 1016
        // px.
        adapter = new PhotosAdapter(itemView.getContext(), Utils.getDisplaySize(itemView.getContext()).x - padding);
        itemsList.setAdapter(this.adapter);
    }

    @Override
    public PhotosAdapter getAdapter() {
        return adapter;
    }
}
