/*
 * Timeline view holder for an entry with an attached photo. It inflates its own layout into the
 * given parent and binds the caption with mentions marked and links clickable. It loads the first
 * photo attachment with Picasso into a rounded image, sized by the attachment's dimensions. Load
 * progress drives a progress wheel through an Rx subscription released on unbind. The load
 * callback then makes the row open post details on success, or sets a uri-based listener on
 * failure. Static helpers let outside listener classes reach the private loading and navigation
 * methods.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.timeline.AttachedPhotoClickListener;
import app.timeline.AttachedPhotoOwnerClickListener;
import app.timeline.AttachedPhotoUriClickListener;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.AttachmentKt;
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.AspectRatioLayout;
import com.brivivel.android.app.widget.AspectRatioLayoutKt;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class AttachedPhotoViewHolder extends TimeLineHeaderViewHolder {

    @BindView(R.id.message_text_view) public TextView mMessageTextView;
    @BindView(R.id.expandable_layout) public ExpandablePanel vMessageContainer;
    @BindView(R.id.photo_frame) public AspectRatioLayout aspectRatioLayout;
    @BindView(R.id.photo) public RoundedImageView mImageView;
    @BindView(R.id.retry_holder) public View mRetryHolder;
    @BindView(R.id.progress_wheel) public MaterialProgressView mProgressWheel;
    @BindDimen(R.dimen.text_small) public int positionAndCompanyTextSize;
    @BindDimen(R.dimen.margin_small) public int textMargin;

    /**
     * Entry from the latest bindView; openDetailedScreen reads its id when the row is clicked.
     */
    private TimeLinePhotoContentEntry photoEntry;

    public AttachedPhotoViewHolder(BaseSocialContentAdapter socialContentAdapter,
                                   AvatarLoader.Cache avatarCache,
                                   View itemView,
                                   ViewGroup parent) {
        // createView is static so it can run before super; the newly inflated child view, not the
        // passed itemView, becomes this holder's root.
        super(socialContentAdapter, avatarCache, createView(itemView, parent));
        // 8 dp converted to pixels; only the two bottom corners of the photo are rounded.
        int corner = Utils.dipToPixels(itemView.getContext(), 8);
        mImageView.setCornerRadius(0f, 0f, corner, corner);
    }

    public static View createView(View itemView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        // Inflated without a root, so the layout's own root params are not applied; addView then
        // attaches it to the parent with default params.
        View view = inflater.inflate(R.layout.layout_timeline_attached_photo, null, false);
        parent.addView(view);
        return view;
    }

    @Override
    public void bindView(AbstractTimeLineContentEntry entry, Context context) {
        // The adapter's context is passed on instead of the context argument.
        super.bindView(entry, getBaseSocialContentAdapter().getContext());

        // The cast assumes only photo entries are bound to this holder.
        photoEntry = (TimeLinePhotoContentEntry) entry;

        String title = photoEntry.attrs.title;
        List<Attachment> attachments = photoEntry.attachments;
        LinkClickMovementMethod.setTextViewLinkClickable(mMessageTextView);
        CharSequence markedMentions = MentionsHelper.markMentions(title, attachments,
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity());

        // Empty caption text hides the whole expandable panel. Otherwise the side margins are set
        // on every bind, since holders are recycled.
        if (TextUtils.isEmpty(markedMentions)) {
            vMessageContainer.setVisibility(View.GONE);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mMessageTextView.getLayoutParams();
            params.leftMargin = params.rightMargin = textMargin;
            vMessageContainer.setVisibility(View.VISIBLE);
            mMessageTextView.setText(markedMentions);
        }

        PhotoAttachment photoAttachment = AttachmentKt.firstPhoto(photoEntry.attachments);

        // With no photo the frame is hidden and the row click removed. Clickable is cleared
        // explicitly because setOnClickListener(null) leaves it as it was.
        if (photoAttachment == null) {
            aspectRatioLayout.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        } else {
            final Uri imageUri = Uri.parse(photoAttachment.getUrl());

            // observeOn moves progress values to the main thread before they touch the wheel, and
            // the subscription is handed over to be disposed on unbind.
            unsubscribeOnUnbind(PicassoProvider.getProgress(imageUri)
                    // updates progress on image loading
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mProgressWheel::setProgressValue));

            aspectRatioLayout.setVisibility(View.VISIBLE);
            aspectRatioLayout.setResizeMode(1);
            AspectRatioLayoutKt.setAspectRatio(aspectRatioLayout, photoAttachment.getDimensions());
            loadImage(imageUri);
        }

        // The badge is clickable unless the entry's hidden status is true; Utils.nullSafe supplies
        // FALSE as the fallback for that status.
        setBadgeClickable(!Utils.nullSafe(() -> photoEntry.hidden.status(), Boolean.FALSE), photoEntry);
    }

    public void setBadgeClickable(boolean clickable, TimeLinePhotoContentEntry entry) {
        if(!clickable) {
            badgeLayout.setClickable(false);
        } else {
            badgeLayout.setOnClickListener(new AttachedPhotoOwnerClickListener(this, entry));
        }
    }

    @Override
    public void onViewUnbind() {
        // Cancels any pending Picasso load into the image so a recycled holder does not receive an
        // earlier image.
        if (mImageView != null) {
            PicassoProvider.get().cancelRequest(mImageView);
        }

        super.onViewUnbind();
    }

    private void loadImage(final Uri imageUri) {
        // Resets the row, retry view and wheel so a retry starts from zero; the callback attaches
        // a click listener once the load ends.
        itemView.setClickable(false);
        mRetryHolder.setVisibility(View.GONE);
        mProgressWheel.setProgressValue(0);
        mProgressWheel.show();

        RequestCreator creator = PicassoProvider.get().load(imageUri);
        // noFade skips the fade-in; fit sizes the image to the view's measured bounds, and
        // centerCrop fills them.
        creator.noFade();
        creator.fit();
        creator.centerCrop();
        creator.into(mImageView, new AttachedPhotoLoadCallback(AttachedPhotoViewHolder.this) {
                    @Override
                    public void onSuccess() {
                        mProgressWheel.hide();
                        // On success the row click leads to the details screen.
                        itemView.setOnClickListener(new AttachedPhotoClickListener(this));
                    }

                    @Override
                    public void onError(Exception e) {
                        mProgressWheel.hide();
                        // On failure the retry view is shown and the row gets a listener built
                        // with the same uri.
                        mRetryHolder.setVisibility(View.VISIBLE);
                        itemView.setOnClickListener(new AttachedPhotoUriClickListener(this, imageUri));
                    }
                });
    }

    private void openDetailedScreen() {
        PostDetailsFragment fragment = PostDetailsFragment.newInstance(photoEntry.id, true, false);
        getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(fragment);
    }

    /**
     * Static entry points that let listener classes run this holder's private methods.
     */
    public static void loadImageOf(AttachedPhotoViewHolder holder, Uri imageUri) {
        holder.loadImage(imageUri);
    }

    public static void openDetailsOf(AttachedPhotoViewHolder holder) {
        holder.openDetailedScreen();
    }

}
