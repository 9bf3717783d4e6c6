/*
 * Shows a single photo post card: its text with mentions marked, in a collapsible panel, and its
 * first photo attachment loaded through Picasso under a progress wheel. bindView accepts either a
 * photo or a display group, in which case the group's first entry is used, shows a pending local
 * edit's text unless that edit failed, and starts the image load. loadImage enables tap targets
 * only after a successful load and arms tap-to-retry on failure. Taps open post details or a
 * full-screen photo activity, each gated on network availability, and onViewUnbind cancels the
 * pending Picasso request. Static helpers expose the private methods.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.AttachmentKt;
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.AspectRatioLayout;
import com.brivivel.android.app.widget.AspectRatioLayoutKt;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.InteractiveMessageContainer;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

public class PhotoViewHolder extends ContentViewHolder {
    /**
     * Used as the group index for the photo shown, the starting index for the photo details
     * screen, and the reset value of the progress wheel.
     */
    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.progress_wheel)
    public MaterialProgressView mProgressWheel;

    @BindView(R.id.message_interactive_container)
    public InteractiveMessageContainer messageContainer;

    @BindView(R.id.message_text_view)
    public TextView message;

    @BindView(R.id.expandable_layout)
    public ExpandablePanel expandablePanel;

    @BindView(R.id.photo_frame)
    public AspectRatioLayout aspectRatioLayout;

    @BindView(R.id.photo)
    public ImageView mImageView;

    @BindView(R.id.retry_holder) public View mRetryHolder;

    /**
     * Set on every bind; buildEditFragment and the open methods read it rather than their
     * arguments.
     */
    private TimeLinePhoto mCurrentPhoto;

    public PhotoViewHolder(BaseSocialContentAdapter adapter,
                           AvatarLoader.Cache avatarCache,
                           ViewGroup parent) {
        super(adapter, avatarCache, createView(parent, true));
        // Copies the adapter's manager into the field that getContentEdit is called on.
        this.mLocalTimelineManager = adapter.mLocalTimelineManager;
    }

    public static View createView(ViewGroup parent, boolean createOptionsBadge) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = createView(layoutInflater, parent, createOptionsBadge);
        layoutInflater.inflate(
                R.layout.timeline_photo,
                (ViewGroup) view.findViewById(R.id.content_frame),
                true
        );
        return view;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        TimeLinePhoto photo;
        if (item instanceof TimeLinePhoto) {
            photo = (TimeLinePhoto) item;
        } else {
            // A group with an empty entry list throws IndexOutOfBoundsException here.
            photo = ((TimeLineDisplayGroup) item).entry.get(DEFAULT_POSITION);
        }

        mCurrentPhoto = photo;

        // The parent binds the resolved photo, not the group, and uses the adapter's context
        // rather than the one passed in.
        super.bindView(photo, getBaseSocialContentAdapter().getContext());

        TimeLinePhotoContentEntry entry = photo.entry;

        String text = entry.attrs.title;
        List<Attachment> attachments = entry.attachments;

        ContentEditAction action = mLocalTimelineManager.getContentEdit(photo.id);
        // A failed edit is not shown; the entry's own text shows instead. buildEditFragment, by
        // contrast, uses the edit whatever its status.
        if (action != null && action.status != SendingStatus.FAILED) {
            text = action.text;
            attachments = action.attachments;
        }

        messageContainer.enableClickableLinks(true);

        CharSequence markedMentionsText = MentionsHelper.markMentions(
                text,
                attachments,
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
        );

        if (TextUtils.isEmpty(markedMentionsText)) {
            expandablePanel.setVisibility(View.GONE);
        } else {
            // Collapsing first means a holder recycled from an expanded item starts collapsed.
            expandablePanel.collapse(false);
            expandablePanel.setVisibility(View.VISIBLE);
            message.setText(markedMentionsText);
        }

        // Falls back to false when the sending flag cannot be read.
        boolean isSending = Utils.nullSafe(() -> photo.entry.attrs.sending, Boolean.FALSE);

        // The text may come from a local edit, but the photo always comes from the entry's
        // attachments; with no photo attachment the frame is hidden and nothing loads.
        PhotoAttachment photoAttachment = AttachmentKt.firstPhoto(photo.entry.attachments);

        if (photoAttachment == null) {
            aspectRatioLayout.setVisibility(View.GONE);
        } else {
            Uri uri = Uri.parse(photoAttachment.getUrl());

            // Progress is delivered on the main thread, and the subscription is registered for
            // disposal at unbind so a recycled holder stops getting this URI's progress.
            unsubscribeOnUnbind(
                    PicassoProvider.getProgress(uri)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mProgressWheel::setProgressValue)
            );

            aspectRatioLayout.setVisibility(View.VISIBLE);
            aspectRatioLayout.setResizeMode(1);

            // The frame takes the photo's dimensions before loading, so the card has its final
            // height before the image arrives.
            AspectRatioLayoutKt.setAspectRatio(aspectRatioLayout, photoAttachment.getDimensions());

            loadImage(context, uri, isSending);
        }
    }

    @Override
    public EditMessageFragment buildEditFragment(AbstractTimeLineContentItem item) {
        TimeLinePhotoContentEntry entry = mCurrentPhoto.entry;

        String rev = entry.rev;
        String text = entry.attrs.title;
        List<Attachment> attachments = entry.attachments;

        ContentEditAction action = mLocalTimelineManager.getContentEdit(mCurrentPhoto.id);
        if (action != null) {
            rev = action.rev;
            text = action.text;
            attachments = action.attachments;
        }

        return EditMessageFragment.newInstance(
                Uri.parse(mCurrentPhoto.entry.attrs.url),
                mCurrentPhoto.id,
                rev,
                text,
                attachments
        );
    }

    @OnClick
    public void onShowMoreClick() {
        // Integer division: expanded 300 over collapsed 100 gives 3 and tries details; 250 over
        // 100 gives 2 and expands inline. If details cannot open because there is no network, it
        // expands anyway.
        boolean autoExpand = expandablePanel.getExpandHeight() / expandablePanel.getCollapsedHeight() > 2;

        if (!autoExpand || !openDetailedScreen(itemView.getContext())) {
            expandablePanel.expand();
        }
    }

    private void loadImage(final Context context, final Uri uri, final boolean sendingFrom) {
        RequestCreator requestCreator = PicassoProvider.get()
                .load(uri);

        // Clears listeners from any earlier bind or load, so nothing opens while loading;
        // setOnClickListener later makes the item clickable again.
        itemView.setClickable(false);
        mImageView.setOnClickListener(null);

        mRetryHolder.setVisibility(View.GONE);

        mProgressWheel.setProgressValue(DEFAULT_POSITION);
        mProgressWheel.show();

        // fit resizes to the ImageView's measured size and centerCrop fills it, cropping any
        // overflow.
        requestCreator.noFade();
        requestCreator.fit();
        requestCreator.centerCrop();

        requestCreator.into(mImageView, new PhotoLoadCallback(PhotoViewHolder.this) {
            @Override
            public void onSuccess() {
                mProgressWheel.hide();

                // While the post is still sending, neither tap target is enabled.
                if (!sendingFrom) {
                    itemView.setOnClickListener(v -> openDetailedScreen(context));
                    mImageView.setOnClickListener(v -> openPhotoScreen(context));
                }
            }

            @Override
            public void onError(Exception e) {
                mProgressWheel.hide();

                mRetryHolder.setVisibility(View.VISIBLE);

                // tapping the item retries the failed load
                itemView.setOnClickListener(v -> loadImage(context, uri, sendingFrom));
                // The image listener is removed so image taps also reach the retry on the item.
                mImageView.setOnClickListener(null);
            }
        });

    }

    /**
     * Returns false after the alert when offline, letting onShowMoreClick fall back to expanding
     * inline.
     */
    private boolean openDetailedScreen(final Context context) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));

            return false;
        }

        final PostDetailsFragment postDetailsFragment = PostDetailsFragment
                .newInstance(mCurrentPhoto.id, true, false);

        getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(postDetailsFragment);
        return true;
    }

    private void openPhotoScreen(final Context context) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(
                    context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection));

            return;
        }

        // Passes a one-element id array opened at index 0.
        PhotoDetailsFragment photoDetailsFragment = PhotoDetailsFragment
                .newInstance(new String[]{mCurrentPhoto.id}, DEFAULT_POSITION);

        BaseAppActivity baseActivity = getBaseSocialContentAdapter()
                .getSocialAdapterContainer()
                .getBaseActivity();
        baseActivity.startActivity(FullScreenActivity.intent(baseActivity, photoDetailsFragment));
    }

    @Override
    public void onViewUnbind() {
        // Null once the ButterKnife binding has been cleared; otherwise the pending load is
        // cancelled before the parent unbinds.
        if (mImageView != null) {
            PicassoProvider.get().cancelRequest(mImageView);
        }

        super.onViewUnbind();
    }

    /**
     * Static wrappers that let other classes reach the private open and load methods of a given
     * holder.
     */
    public static boolean openDetailedScreenOf(PhotoViewHolder holder, Context context) {
        return holder.openDetailedScreen(context);
    }

    public static void openPhotoScreenOf(PhotoViewHolder holder, Context context) {
        holder.openPhotoScreen(context);
    }

    public static void startImageLoad(PhotoViewHolder holder, Context context, Uri uri, boolean sendingFrom) {
        holder.loadImage(context, uri, sendingFrom);
    }
}
