/*
 * Shows a timeline story saying someone liked or commented on a post or photo. It displays the
 * actor's avatar, a relative time, a sentence naming the target's owner, the comment text for
 * replies, and a preview of the target. The constructor inflates the story layout and creates two
 * attached holders, one for posts and one for photos, both over originalMessageContainer. bindView
 * shows one of them and hides the other. Tapping the item opens the target's details, and
 * onViewUnbind unbinds both attached holders.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaHost;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.attendee.ReplyStory;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePhotoContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LikeReplyStoryViewHolder extends TimelineViewHolder implements View.OnClickListener {

    @BindView(R.id.user_icon)
    public RoundedImageView userImageView;

    @BindView(R.id.liked_commented_tv)
    public TextView mContentTextView;

    @BindView(R.id.time_tv)
    public TextView mTimeTextView;

    @BindView(R.id.comment_text_view)
    public TextView commentTextView;

    @BindDimen(R.dimen.icon_small_size)
    public int iconSize;

    @BindView(R.id.original_message_container)
    public ViewGroup originalMessageContainer;

    /**
     * Story from the last bindView. onClick and setBadgeNameOnTextView read it, so bindView must
     * run before either.
     */
    private AbstractStory mStory;

    private final AvatarLoader.Cache avatarCache;

    /**
     * Supplies the attendee stream whose emissions trigger the avatar load in bindView.
     */
    private DormeRiaHost dormeRiaHost;

    private AttachedPostViewHolder textViewHolder;
    private AttachedPhotoViewHolder photoViewHolder;

    public LikeReplyStoryViewHolder(BaseSocialContentAdapter baseSocialContentAdapter, AvatarLoader.Cache avatarCache,
                                    DormeRiaHost dormeRiaHost, ViewGroup parent) {
        // createView attaches the layout to the decorated parent. itemView is therefore that
        // parent, not the inflated layout itself.
        super(baseSocialContentAdapter, createView(LayoutInflater.from(parent.getContext()), parent));
        this.avatarCache = avatarCache;
        this.dormeRiaHost = dormeRiaHost;

        // Both attached holders share itemView and originalMessageContainer, so the fields the
        // superclass binds must already exist here.
        this.textViewHolder = new AttachedPostViewHolder(
                mBaseSocialContentAdapter, avatarCache, itemView, originalMessageContainer);

        this.photoViewHolder = new AttachedPhotoViewHolder(
                mBaseSocialContentAdapter, avatarCache, itemView, originalMessageContainer);
    }

    private static View createView(LayoutInflater inflater, ViewGroup parent) {
        parent = TimelineViewHolder.decorate(parent);
        return inflater.inflate(R.layout.adapter_item_story, parent, true);
    }

    /**
     * The verb "like" selects the red like icon and the "liked" strings; any other verb is treated
     * as a comment. type selects post or photo wording. For example, verb like with type POST
     * gives liked_s_post with badgeName inserted.
     */
    private void setBadgeNameOnTextView(String badgeName, int type) {
        Context context = mContentTextView.getContext();
        int stringRes;
        if (mStory.entry().verb().equals("like")) {
            mContentTextView.setCompoundDrawablesRelative(Utils.getScaleDrawable(context, R.drawable.ic_like_red, 0.7f),
                    null, null, null);
            stringRes = type == POST ? R.string.liked_s_post : R.string.liked_s_photo;
        } else {
            mContentTextView.setCompoundDrawablesRelative(Utils.getScaleDrawable(context, R.drawable.ic_comment_blue, 0.7f),
                    null, null, null);
            stringRes = type == POST ? R.string.commented_s_post : R.string.commented_s_photo;
        }
        mContentTextView.setText(Utils.getText(context, stringRes, badgeName));
    }

    /**
     * Kinds of story target: POST for post entries, PHOTO for anything else.
     */
    public static final int POST = 1;
    public static final int PHOTO = 2;

    @Override
    public void bindView(TimeLineItem item, Context context) {
        this.mStory = (AbstractStory) item;
        TimelineDetails.LikeOrReply reaction = mStory.entry().object();

        mTimeTextView.setText(TimeUtils.getRelativeTimeSpanString(
                reaction.createdAt.getTime(), context));

        // Any target that is not a TimeLinePostContentEntry counts as a photo here, whereas
        // onClick checks both entry classes explicitly.
        int storyType = mStory.entry().target() instanceof TimeLinePostContentEntry ? POST : PHOTO;

        mContentTextView.setLinksClickable(true);
        LinkClickMovementMethod.setTextViewLinkClickable(mContentTextView);

        // The avatar is loaded on the main thread each time the attendee observable emits. The
        // subscription is handed to unsubscribeOnUnbind.
        unsubscribeOnUnbind(dormeRiaHost.getAttendeeObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(myAttendee -> {
                    AvatarLoader.with(context)
                            .forItem(mStory.entry().actor())
                            .resize(iconSize)
                            .placeholderCache(avatarCache, this)
                            .into(userImageView);
                }));

        // The sentence names the target's owner by the first name on their badge.
        setBadgeNameOnTextView(mStory.entry().target().owner.badge().attrs().firstName(), storyType);

        // Only reply stories show comment text, taken from the reply object. The view is hidden
        // for likes so a reused holder does not keep old text.
        if (mStory instanceof ReplyStory) {
            commentTextView.setVisibility(View.VISIBLE);
            commentTextView.setText(((ReplyStory) mStory).entry().object().text);
        } else {
            commentTextView.setVisibility(View.GONE);
        }

        // Exactly one preview holder is shown and bound for each item.
        switch (storyType) {
            case POST:
                textViewHolder.itemView.setVisibility(View.VISIBLE);
                photoViewHolder.itemView.setVisibility(View.GONE);
                textViewHolder.bindView(mStory.entry().target(), context);
                break;
            case PHOTO:
                photoViewHolder.itemView.setVisibility(View.VISIBLE);
                textViewHolder.itemView.setVisibility(View.GONE);
                photoViewHolder.bindView(mStory.entry().target(), context);
                break;
        }

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        BaseAppActivity activity =
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();

        AbstractTimeLineContentEntry target = mStory.entry().target();

        // A target of neither entry class opens nothing. The boolean passed to PostDetailsFragment
        // is true only for photo targets.
        if (target instanceof TimeLinePostContentEntry) {
            activity.switchContent(PostDetailsFragment.newInstance(((TimeLinePostContentEntry) target).id, false, false));
        } else if (target instanceof TimeLinePhotoContentEntry) {
            activity.switchContent(PostDetailsFragment.newInstance(((TimeLinePhotoContentEntry) target).id, true, false));
        }
    }

    @Override
    public void onViewUnbind() {
        // Both attached holders are unbound, whichever one was shown.
        super.onViewUnbind();
        photoViewHolder.unbindView();
        textViewHolder.unbindView();
    }

}
