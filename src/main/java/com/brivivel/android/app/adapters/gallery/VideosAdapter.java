/*
 * Shows videos as cards, with the list and the click listener coming from BaseSeeAllAdapter, and
 * sizes each preview as a 16:9 box from the width given to the constructor. Each bind sets the
 * size and attaches a VideoClickListener when a listener is set. It then posts the data binding to
 * the item view's message queue. While Picasso loads the preview the progress view shows, and on
 * success or failure it is swapped for the play button.
 */
package com.brivivel.android.app.adapters.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.listeners.VideoClickListener;
import app.util.CommonHelpers;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.BaseSeeAllAdapter;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.media.Video;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class VideosAdapter extends BaseSeeAllAdapter<Video, VideosAdapter.ViewHolder> {

    /**
     * Ratio of height to width for the preview, so height is width times 9/16.
     */
    private static final float RATIO = 9f / 16;
    private static final float ITEM_WIDTH_PERCENTAGE = 0.9f;

    private final int singleItemWidth;

    public VideosAdapter(Context context, int singleItemWidth) {
        super(context);
        this.singleItemWidth = singleItemWidth;
    }

    private void setupLayoutParams(ViewHolder holder) {
        int itemWidth = singleItemWidth;
        if (getItemCount() > 1) {
            // With more than one video, each preview gets 90% of singleItemWidth, and the compound
            // assignment narrows the float product back to int. Example: 1000 gives width 900 and
            // height (int)(900 × 0.5625) = 506, while a single video gives 1000 by 562.
            itemWidth *= ITEM_WIDTH_PERCENTAGE;
        }
        holder.vPreview.getLayoutParams().width = itemWidth;
        holder.vPreview.getLayoutParams().height = (int) (itemWidth * RATIO);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        setupLayoutParams(holder);
        Video video = getItem(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new VideoClickListener(this, video, position));
        }
        // Binding runs later from the view's message queue rather than inside this call, and the
        // runnable keeps the video captured here.
        holder.itemView.post(() -> holder.onBindData(video));

    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View rootView = CommonHelpers.inflateLayout(parent,
                R.layout.item_video_in_gallery_card, parent, false);
        return new ViewHolder(rootView);
    }

    public static class ViewHolder extends AbstractItemViewHolder<Video> {

        @BindView(R.id.image)
        public ImageView vPreview;

        @BindView(R.id.description)
        public TextView vDescription;

        @BindView(R.id.duration)
        public TextView vDuration;

        @BindView(R.id.progress)
        public View vProgress;

        @BindView(R.id.play_button)
        public View vPlayButton;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Video data) {
            // Clearing the old drawable and switching back to progress first keeps a reused card
            // from showing the previous preview and play button.
            vPreview.setImageDrawable(null);
            vProgress.setVisibility(View.VISIBLE);
            vPlayButton.setVisibility(View.GONE);
            RequestCreator creator = PicassoProvider.get().load(data.getPreviewUrl());
            creator.fit();
            creator.centerInside();
            creator.into(vPreview, new Callback() {
                        @Override
                        public void onSuccess() {
                            vProgress.setVisibility(View.GONE);
                            vPlayButton.setVisibility(View.VISIBLE);
                        }

                        // A failed load ends in the same state as a successful one, with progress
                        // hidden and the play button shown.
                        @Override
                        public void onError(Exception e) {
                            vProgress.setVisibility(View.GONE);
                            vPlayButton.setVisibility(View.VISIBLE);
                        }
                    });
            vDescription.setText(data.getDescription());
            vDuration.setText(TimeUtils.durationToString(data.getDuration()));
        }
    }

}
