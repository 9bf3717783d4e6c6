/*
 * Supplies the pages of a recycling view pager, one per timeline photo. Each page shows the
 * photo's caption text with mentions and clickable links, and loads the image while showing its
 * download progress. onCreateViewHolder inflates a page and ButterKnife binds its views.
 * onBindViewHolder then works out the caption and image Uri for a position and calls loadPhoto.
 * Each subscription a page starts is registered with the holder, so it ends when the holder
 * unbinds. The photos list is public and set from outside, and getCount and getItemPosition read
 * it as it currently stands.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.timeline.PhotoEntryStatusSupplier;
import app.timeline.PhotoLoadErrorConsumer;
import app.timeline.PhotosPagerBindConsumer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.RecyclingPagerAdapter;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PhotosPagerAdapter extends RecyclingPagerAdapter {
    /**
     * Kept for callers; the methods shown never call it.
     */
    public final ItemClickListener itemClickListener;

    public final Context context;
    public final BaseAppActivity activity;
    /**
     * May be null; getCount then reports zero pages, so onBindViewHolder is not reached with no
     * list.
     */
    public List<TimeLinePhoto> photos;
    public final LocalTimelineManager timelineManager;

    public PhotosPagerAdapter(
        Context context,
        ItemClickListener presenter,
        BaseAppActivity activity,
        LocalTimelineManager timelineManager
        ) {

        this.context = context;
        this.itemClickListener = presenter;
        this.activity = activity;

        this.timelineManager = timelineManager;
    }

    /**
     * Puts the page back into its loading look before each attempt: image not clickable, retry
     * area hidden, progress reset to zero and shown. It then starts the load and hands the outcome
     * to the two consumers, along with this adapter, the holder, loaded and position. The same
     * call can be repeated for a retry because it resets the view first.
     */
    public final void loadPhoto(
            final ViewHolder holder,
            Uri imageUri,
            final boolean loaded,
            final int position) {
        holder.imageView.setClickable(false);
        holder.retryHolder.setVisibility(View.GONE);
        holder.progressBar.setProgressValue(0);
        holder.progressBar.show();

        // Registering the subscription with the holder ties it to this binding, so a result that
        // arrives late cannot touch a page that has since been rebound to another photo.
        holder.unsubscribeOnUnbind(Utils.loadTimelineImageObservable(context, imageUri, holder.imageView)
            .subscribe(new PhotosPagerBindConsumer(this, holder, loaded, position),
                new PhotoLoadErrorConsumer(this, holder, imageUri, loaded, position)));

    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return this.photos == null ? 0 : this.photos.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A photo no longer in the list, or no list at all, makes the pager drop and rebuild that
        // page.
        int index = this.photos != null ? this.photos.indexOf(object) : POSITION_NONE;
        return index != -1 ? index : POSITION_NONE;
    }

    @Override
    public void onBindViewHolder(RecyclingPagerAdapter.ViewHolder pagerHolder, final int position) {
        ViewHolder holder = (ViewHolder) pagerHolder;
        // The footer is hidden on every bind, so a recycled page never keeps a footer that was
        // shown for an earlier photo.
        holder.photoFooter.setVisibility(View.GONE);

        final TimeLinePhoto photo = photos.get(position);

        // The caption starts as the entry's own title and attachments.
        String message = photo.entry.attrs.title;
        List<Attachment> attachments = photo.entry.attachments;

        ContentEditAction edit = timelineManager.getContentEdit(photo.id);
        // A local edit that is pending, or in any status other than FAILED, replaces both the text
        // and the attachments. A failed edit falls back to the stored caption.
        if (edit != null && edit.status != SendingStatus.FAILED) {
            message = edit.text;
            attachments = edit.attachments;
        }

        CharSequence text = MentionsHelper.markMentions(message, attachments, activity);

        // Link handling is installed before the text is set, so mention and link spans in the
        // caption can be clicked.
        LinkClickMovementMethod.setTextViewLinkClickable(holder.textView);
        holder.textView.setText(text);

        final boolean loaded = Utils.nullSafe(new PhotoEntryStatusSupplier(photo), false);

        String url = photo.entry.attrs.url;
        // Stays null when the entry has no url, and that null goes to both the progress stream and
        // the loader.
        Uri imageUri = null;

        if (url != null) {
            imageUri = Uri.parse(url);
        }

        // Progress values are moved to the main thread before they touch the view, and the
        // subscription ends with the holder like the load itself.
        holder.unsubscribeOnUnbind(PicassoProvider.getProgress(imageUri)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(holder.progressBar::setProgressValue));

        loadPhoto(holder, imageUri, loaded, position);
    }

    @Override
    public RecyclingPagerAdapter.ViewHolder onCreateViewHolder(ViewGroup container) {
        // attachToRoot is false because the pager adds the returned page to the container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.timeline_photo_item, container, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclingPagerAdapter.ViewHolder {
        @BindView(R.id.progress_wheel)
        public MaterialProgressView progressBar;

        @BindView(R.id.retry_holder)
        public View retryHolder;

        @BindView(R.id.image_view)
        public ImageView imageView;

        @BindView(R.id.text)
        public TextView textView;

        @BindView(R.id.timeline_photo_footer)
        public View photoFooter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
