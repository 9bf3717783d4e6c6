/*
 * Base view holder for timeline posts and photos. It binds the line that summarises likes and
 * comments, and it wires the bar of social actions. bindView stores the item and binds the header
 * through the superclass. bindButtons then hands the content to a SocialActionHelper and fills
 * likesCommentsCountTV with clickable counts. A tap on the likes count fetches the post or photo
 * thread from the server and opens a likes list; a tap on the comments count opens
 * PostDetailsFragment. The listener callbacks mostly ask the adapter to refresh. Subclasses supply
 * buildEditFragment.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.timeline.NoInternetAlertConsumer;
import app.util.CommonHelpers;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.mvp.timeline.PostWrapperImpl;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.providers.retroapi.api.ContentApi;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.PostLikesParams;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

public abstract class ContentViewHolder extends TimeLineHeaderViewHolder implements SocialActionHelper.SocialActionListener {

    public static final int DEFAULT_FLAGS = 0;

    public
    @BindView(R.id.likes_comments_count)
    TextView likesCommentsCountTV;

    /**
     * Item from the last bindView. The likes click lambdas read this field at tap time, so they
     * act on whichever item is bound at that moment.
     */
    private AbstractTimeLineContentItem post;

    private final SocialActionHelper socialActionHelper;

    /**
     * Copied from the adapter in the constructor, so the adapter must already be injected when
     * holders are created.
     */
    public LocalTimelineManager mLocalTimelineManager;

    public ContentViewHolder(BaseSocialContentAdapter adapter, AvatarLoader.Cache
            avatarsCache, View view) {
        super(adapter, avatarsCache, view);
        // Built once per holder from the activity's stage component and the item view. bindButtons
        // gives it new content on every bind.
        this.socialActionHelper = new SocialActionHelper(getBaseActivity().getAppStageComponent(), view);
        mLocalTimelineManager = adapter.mLocalTimelineManager;
    }

    private void bindButtons() {
        final AbstractTimeLineContentEntry content = post.getContent();
        final boolean isPhoto = post.getTimeLineType() == TimeLineItem.EntryType.PHOTO;
        // The viewer owns the post when the owner id equals the adapter's current user id. equals
        // is called on the owner id, so that id must be non-null.
        final boolean isOwn = content.owner.id().equals(getBaseSocialContentAdapter().getMyId());
        socialActionHelper.setContent(new PostWrapperImpl(content), isPhoto, isOwn);
        socialActionHelper.attach(getBaseActivity(), this);

        likesCommentsCountTV.setVisibility(View.VISIBLE);

        // When both counts are positive, the two plural strings are merged into one text and each
        // substring is made a separate link. For example, likes=3 and replies=2 give two links:
        // the first opens the likes list and the second opens the post details.
        if (content.likes > 0 && content.replies > 0) {
            final String likes = likesCommentsCountTV.getResources()
                    .getQuantityString(R.plurals.likes, content.likes, content.likes);
            final String comments = likesCommentsCountTV.getResources()
                    .getQuantityString(R.plurals.comments, content.replies, content.replies);

            likesCommentsCountTV.setText(getBaseActivity().getString(R.string.position_at_company,
                    likes, CommonHelpers.concatStrings("\t", comments)));
            // Drops any whole-view listener left by an earlier bind that showed a single count, so
            // only the two links react.
            likesCommentsCountTV.setOnClickListener(null);
            Utils.clickify(likesCommentsCountTV, likes, () -> openLikesFragmentOrShowError(post), false);
            Utils.clickify(likesCommentsCountTV, comments, () -> openFragment(
                    PostDetailsFragment.newInstance(content.id, isPhoto, false, true)), false);
        } else if (content.likes > 0) {
            likesCommentsCountTV.setText(likesCommentsCountTV.getResources()
                    .getQuantityString(R.plurals.likes, content.likes, content.likes));
            likesCommentsCountTV.setOnClickListener(view -> openLikesFragmentOrShowError(post));
        } else if (content.replies > 0) {
            final String comments = likesCommentsCountTV.getResources()
                    .getQuantityString(R.plurals.comments, content.replies, content.replies);
            likesCommentsCountTV.setText(comments);
            likesCommentsCountTV.setOnClickListener(view -> openFragment(
                    PostDetailsFragment.newInstance(content.id, isPhoto, false, true)));
        } else {
            // With no likes and no replies the line is hidden. It is made visible again at the
            // start of the next bindButtons.
            likesCommentsCountTV.setVisibility(View.GONE);
        }
    }

    /**
     * For photos, the parent is first passed through TimelineViewHolder.decorate and the layout is
     * attached to it. inflate with attachToRoot true returns the decorated parent, not the
     * inflated layout. For posts, the inflated layout is returned detached.
     */
    public static View createView(LayoutInflater inflater, ViewGroup parent, boolean isPhoto) {
        if (isPhoto) {
            parent = TimelineViewHolder.decorate(parent);
            return inflater.inflate(R.layout.timeline_content, parent, true);
        } else {
            return inflater.inflate(R.layout.timeline_content, parent, false);
        }
    }

    /**
     * Counts only likes whose hidden field is null or whose status is false. For example, three
     * likes of which one is hidden give 2; that number is passed to the likes list.
     */
    private int getLikesCount(TimelineDetails details) {
        int result = 0;
        for (TimelineDetails.Like like : details.likes) {
            if (like.hidden == null || !like.hidden.status()) {
                result++;
            }
        }
        return result;
    }

    private void openFragment(BaseFragment fragment) {
        getBaseActivity().switchContent(fragment);
    }

    private void openLikesFragmentOrShowError(final AbstractTimeLineContentItem clickedItem) {
        final Context context = getBaseSocialContentAdapter().getContext();
        // Checked before any request. Without a network only an alert is shown, and no request or
        // fragment follows.
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(
                    context,
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection)
            );
            return;
        }

        final boolean isPhoto = clickedItem.getTimeLineType() == TimeLineItem.EntryType.PHOTO;
        final AbstractTimeLineContentEntry content = clickedItem.getContent();
        final ContentApi rpcApi = getBaseSocialContentAdapter().rpcApi;

        // Photos and posts are fetched from separate thread endpoints, both keyed by the content
        // id.
        final Single<TimelineDetails> comment =
                isPhoto ?
                        rpcApi.fetchTimelinePhotoThread(content.id) :
                        rpcApi.fetchTimelinePostThread(content.id);

        // The result is observed on the main thread because openFragment switches fragments. The
        // subscription is handed to unsubscribeOnUnbind. Errors go to NoInternetAlertConsumer with
        // the same context.
        unsubscribeOnUnbind(comment
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details ->
                        openFragment(
                                ContentSwitcherCompat.asFragment(new PostLikesParams(getLikesCount(details), details.id, isPhoto),
                                        LikesListFragment.class)
                        ),
                        new NoInternetAlertConsumer(context)));
    }

    /**
     * The order matters. post is set first because bindButtons and the badge listener read it, and
     * the header is bound from the content before the buttons. The badge is made clickable only
     * when the content's hidden status is not true; Utils.nullSafe is given false as its fallback.
     */
    @Override
    public void bindView(TimeLineItem data, Context context) {
        this.post = (AbstractTimeLineContentItem) data;
        bindView(post.getContent(), context);
        boolean anonymous = Utils.nullSafe(() -> post.getContent().hidden.status(), false);
        bindButtons();
        setBadgeClickable(!anonymous);
    }

    /**
     * Reaches the activity through the adapter's container. The constructor calls this too, so the
     * container must be available before any holder is created.
     */
    public BaseAppActivity getBaseActivity() {
        return getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity();
    }

    /**
     * Each subclass returns the editor for its own content type; onEdit opens whatever this
     * returns.
     */
    public abstract EditMessageFragment buildEditFragment(AbstractTimeLineContentItem item);

    @Override
    public void onComment() {
        // Photo mode here is decided by the holder's concrete class. bindButtons, by contrast,
        // decides it from the item's entry type.
        boolean isPhoto = this instanceof PhotoGroupViewHolder || this instanceof PhotoViewHolder;
        openFragment(PostDetailsFragment.newInstance(post.id, isPhoto, true));
    }

    @Override
    public void onComplain() {
        // Reporting, liking and removing all ask the adapter to refresh. Reporting also shows a
        // confirmation toast.
        mBaseSocialContentAdapter.requestUpdate();
        Toast.makeText(getBaseActivity(), R.string.post_reported, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCopyText() {
        Toast.makeText(getBaseActivity(), R.string.text_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEdit() {
        openFragment(buildEditFragment(post));
    }

    @Override
    public void onLike(boolean liked) {
        mBaseSocialContentAdapter.requestUpdate();
    }

    @Override
    public void onRemove() {
        mBaseSocialContentAdapter.requestUpdate();
    }

    @Override
    public void onViewUnbind() {
        super.onViewUnbind();
        // Detaches the helper that bindButtons attached, after the superclass has done its own
        // unbinding.
        socialActionHelper.detach();
    }

    /**
     * Hidden (anonymous) content passes false, which only calls setClickable(false) on badgeIcon.
     * Otherwise a tap opens the owner's profile through AttendeeParams, with the owner id read at
     * tap time.
     */
    public void setBadgeClickable(boolean clickable) {
        if (!clickable) {
            badgeIcon.setClickable(false);
        } else {
            badgeIcon.setOnClickListener(view -> openFragment(ContentSwitcherCompat.asFragment(
                    AttendeeParams.create(post.getContent().owner.id()),
                    DormeRiaFragment.class))
            );
        }
    }
}
