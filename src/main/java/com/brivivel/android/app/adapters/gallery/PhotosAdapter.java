/*
 * Shows gallery photos as square cards, with the list, the click listener field and item lookup
 * coming from BaseSeeAllAdapter. Each bind first sizes the card from the width given to the
 * constructor. The holder then resets its views, subscribes to the Picasso download progress for
 * the photo's URL and starts loading the image. The holder's SerialDisposable carries that
 * progress subscription, and onViewRecycled disposes it and puts a fresh one in its place.
 */
package com.brivivel.android.app.adapters.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.listeners.PhotoBindClickListener;
import app.gallery.listeners.PhotoClickListener;
import app.gallery.listeners.PhotoProgressConsumer;
import app.util.CommonHelpers;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.BaseSeeAllAdapter;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.items.Photo;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class PhotosAdapter extends BaseSeeAllAdapter<Photo, PhotosAdapter.ViewHolder> {

    /**
     * Share of singleItemWidth that each card takes when the adapter holds more than one photo.
     */
    private static final float ITEM_WIDTH_PERCENTAGE = 0.8f;

    private final int singleItemWidth;

    public PhotosAdapter(Context context, int singleItemWidth) {
        super(context);
        this.singleItemWidth = singleItemWidth;
    }

    private void setupLayoutParams(ViewHolder holder) {
        // Example: with singleItemWidth 1000, a single photo gives a 1000 by 1000 card, and two or
        // more give 800 by 800. The cast truncates toward zero.
        float itemWidthPercentage = getItemCount() == 1 ? 1f : ITEM_WIDTH_PERCENTAGE;
        final int realItemWidth = (int) (singleItemWidth * itemWidthPercentage);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = realItemWidth;
        layoutParams.height = realItemWidth;
        // Setting the params back, rather than only changing them in place, makes the view request
        // a new layout with the new size.
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        if (viewHolder instanceof PhotosAdapter.ViewHolder) {
            PhotosAdapter.ViewHolder holder = (PhotosAdapter.ViewHolder) viewHolder;
            // stop the progress updates of the recycled item; a disposed holder can't take new ones
            holder.progressSubscription.dispose();
            holder.progressSubscription = new SerialDisposable();
        }
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        setupLayoutParams(holder);
        Photo photo = getItem(position);
        if (onItemClickListener != null) {
            // The listener gets the adapter, the photo and the position as they were at bind time.
            holder.vPhoto.setOnClickListener(new PhotoClickListener(this, photo, position));
        }
        holder.onBindData(photo);

    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent) {
        View rootView = CommonHelpers.inflateLayout(parent, R.layout.adapter_item_photo_in_gallery_card, parent, false);
        return new ViewHolder(rootView);
    }

    public static class ViewHolder extends AbstractItemViewHolder<Photo> {

        @BindView(R.id.image)
        public RoundedImageView vPhoto;

        @BindView(R.id.progress)
        public MaterialProgressView vProgress;

        @BindView(R.id.retry_holder)
        public View vRetry;

        public SerialDisposable progressSubscription = new SerialDisposable();


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(Photo data) {
            // Clears the previous photo, so a reused card doesn't show it while the new one loads.
            vPhoto.setImageDrawable(null);
            vProgress.setVisibility(View.VISIBLE);
            vProgress.setProgressValue(0);
            vRetry.setVisibility(View.GONE);
            // The retry view becomes visible only from the Picasso error callback below.
            vRetry.setOnClickListener(new PhotoBindClickListener(this, data));
            final Uri uri = Uri.parse(data.file().getURL());
            // set() disposes any subscription this holder already carried, and progress events are
            // moved to the main thread before PhotoProgressConsumer receives them.
            progressSubscription.set(PicassoProvider.getProgress(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PhotoProgressConsumer(this)));

            RequestCreator creator = PicassoProvider.get().load(uri);
            creator.fit();
            creator.centerInside();
            // The progress view is hidden whether the load succeeds or fails, and only a failure
            // shows the retry view.
            creator.into(vPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            vProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            vProgress.setVisibility(View.GONE);
                            vRetry.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }
}
