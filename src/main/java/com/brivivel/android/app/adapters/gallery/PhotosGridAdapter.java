/*
 * Shows a plain grid of photos from a list given through setData, loading each photo's URL into
 * its image view with Picasso, with no progress or error views. When a click listener is set, it
 * is attached on each bind and receives the whole list, the clicked photo and its position.
 */
package com.brivivel.android.app.adapters.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

public class PhotosGridAdapter extends RecyclerView.Adapter<PhotosGridAdapter.ViewHolder> {

    /**
     * setData may store null here, and getItemCount then reports zero, so no bind reads from it.
     */
    private List<Photo> data = Collections.emptyList();
    private ListRecyclerViewAdapter.OnItemClickListener2<Photo> onItemClickListener;

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setData(List<Photo> data) {
        this.data = data;
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ListRecyclerViewAdapter.OnItemClickListener2<Photo> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(PhotosGridAdapter.ViewHolder holder, int position) {
        Photo photo = data.get(position);
        holder.onBindData(photo);
        if (onItemClickListener != null) {
           // The lambda captures the list, the photo and the position of this bind. A listener set
           // after a row was bound is attached only when that row binds again.
           holder.vPhoto.setOnClickListener(v-> onItemClickListener.onItemClick(data, photo, position));
        }
    }

    @Override
    public PhotosGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = CommonHelpers.inflateLayout(parent, R.layout.item_photo_in_photo_grid, parent, false);
        return new ViewHolder(rootView);
    }

    public static class ViewHolder extends AbstractItemViewHolder<Photo> {

        @BindView(R.id.image)
        public ImageView vPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Photo data) {
            RequestCreator creator = PicassoProvider.get().load(data.file().getURL());
            creator.fit();
            creator.centerInside();
            creator.into(vPhoto, null);
        }
    }
}
