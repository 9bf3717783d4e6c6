/*
 * Lists videos as rows that show a preview image, a description and a formatted duration, taking
 * the list through setData and then refreshing every row. Each bind hides the divider on the last
 * row only and fills the holder's views. When a click listener is set, the bind also makes the
 * whole row report its video.
 */
package com.brivivel.android.app.adapters.gallery;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.OnItemClickListener;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.media.Video;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private List<Video> data = Collections.emptyList();
    private OnItemClickListener<Video> onItemClickListener;

    public List<Video> getData() {
        // Callers get a copy they can change without touching the adapter's list, and a null list
        // gives an empty copy.
        return data != null ? new ArrayList<>(data) : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setData(List<Video> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<Video> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Video video = data.get(position);

        // Example: with three videos, positions 0 and 1 show the divider and position 2 hides it.
        // Both branches are needed because holders are reused across positions.
        if (position == data.size() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        holder.onBindData(video);
        if (onItemClickListener != null) {
            // The row's root view is the click target, so a tap anywhere on the row counts.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(video));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = CommonHelpers.inflateLayout(parent, R.layout.item_video_in_video_list, parent, false);
        return new ViewHolder(rootView);
    }

    public static class ViewHolder extends AbstractItemViewHolder<Video> {

        @BindView(R.id.image)
        public ImageView vPreview;

        @BindView(R.id.description)
        public TextView vDescription;

        @BindView(R.id.duration)
        public TextView vDuration;

        @BindView(R.id.divider)
        public View bottomDivider;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Video data) {
            RequestCreator creator = PicassoProvider.get().load(data.findPreviewUrl());
            // The placeholder shows in the preview while the image loads.
            creator.placeholder(R.drawable.placeholder_event);
            creator.fit();
            creator.centerInside();
            creator.into(vPreview, null);
            vDescription.setText(data.getDescription());
            vDuration.setText(TimeUtils.durationToString(data.getDuration()));
        }
    }
}
