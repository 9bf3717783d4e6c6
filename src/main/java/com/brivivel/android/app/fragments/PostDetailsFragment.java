/*
 * Shows one timeline post, either text or photo, with its author badge, a likes and comments
 * summary, the list of replies, and a box for posting a new reply or editing one of your own. The
 * BehaviorSubject updates drives all refreshes: onCreate switch-maps each of its values through
 * ThreadFetchFunction into TimelineDetails, keeps the latest result with replay(1), and shares it
 * with refCount. onViewCreated subscribes to that stream to render the views and fill the replies
 * adapter. Likes, removals, onStart, pull-to-refresh, dataset updates or broadcasts for this post,
 * and sent or edited replies each push false into updates to refetch. editedPosition decides
 * whether comment() posts a new reply or edits an existing one.
 */
package com.brivivel.android.app.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import app.ui.callbacks.TimelineErrorLogger;
import app.ui.callbacks.HiddenStatusSupplier;
import app.ui.callbacks.ThreadFetchFunction;
import app.ui.callbacks.PostLikesClickListener;
import app.ui.callbacks.PostDetailsRefreshListener;
import app.ui.callbacks.HiddenPostCloser;
import app.ui.callbacks.PostDetailsClickListener;
import app.ui.callbacks.OptionalListUnwrapper;
import app.ui.callbacks.PostDetailsLinkClickListener;
import app.ui.callbacks.PostReplySender;
import app.ui.callbacks.TimelineOwnerMapper;
import app.ui.callbacks.EmptyAction;
import app.ui.callbacks.OpenAttendeeClickListener2;
import app.ui.callbacks.StopRefreshHandler;
import app.ui.callbacks.HiddenStatusSupplier2;
import app.ui.callbacks.ProfileSetErrorLogger;
import app.ui.callbacks.ReplyCreatedAtComparator;
import app.ui.callbacks.PostErrorConsumer;
import app.ui.callbacks.PostReplyActionListener;
import app.ui.callbacks.ShowCommentKeyboardRunnable;
import app.ui.callbacks.CommentEditErrorConsumer;
import app.ui.callbacks.PostDetailsTextSelectionListener;
import app.util.CommonHelpers;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.adapters.timeline.PhotoViewHolder;
import com.brivivel.android.app.adapters.timeline.PostViewHolder;
import com.brivivel.android.app.adapters.timeline.RepliesAdapter;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.AttachmentKt;
import com.brivivel.android.app.model.timeline.attachment.PhotoAttachment;
import com.brivivel.android.app.mvp.timeline.PostDetailsWrapperImpl;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.mvp.timeline.SocialContentWrapper;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.AspectRatioLayout;
import com.brivivel.android.app.widget.AspectRatioLayoutKt;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.InteractiveMessageContainer;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class PostDetailsFragment extends BaseAppFragment implements
        AppStageInjectable,
        SocialActionHelper.SocialActionListener {

    /**
     * ButterKnife binds this dimension as a whole number of pixels, and setupPhoto resizes the
     * author avatar to it.
     */
    @BindDimen(R.dimen.toolbar_avatar_size)
    public int badgeIconSize;

    /**
     * When empty, the next comment() posts a new reply. When it holds a Reply, comment() edits
     * that reply by its id and rev. handleReplyAction sets it and a successful edit clears it.
     * Because it is a BehaviorSubject, getValue() reads the current state synchronously.
     */
    private BehaviorSubject<Optional<TimelineDetails.Reply>> editedPosition = BehaviorSubject.createDefault(Optional.empty());


    @BindView(R.id.message_interactive_container) public InteractiveMessageContainer interactiveMessageContainer;

    /**
     * Hidden when a photo load starts and shown again by the load callback's onError.
     */
    @BindView(R.id.retry_holder) public View mRetryHolder;
    /**
     * This is the page-level spinner. onViewCreated shows it, and the first rendered
     * TimelineDetails hides it.
     */
    @BindView(R.id.progress) public MaterialProgressView mProgressBar;
    /**
     * Reset to 0 for each photo load and fed from PicassoProvider.getProgress in setupPostContent.
     */
    @BindView(R.id.progress_wheel) public MaterialProgressView mProgressWheel;
    @BindView(R.id.add_comment_layout) public ViewGroup mAddCommentView;
    @BindView(R.id.photo) public ImageView mImageView;
    @BindView(R.id.send_reply_button) public ImageView sendButton;
    @BindView(R.id.reply_edit_text) public EditText commentEditText;

    @BindView(R.id.badge_icon) public RoundedImageView badgeIcon;
    @BindView(R.id.name) public TextView badgeName;
    @BindView(R.id.position) public TextView badgePosition;
    @BindView(R.id.commented_divider) public View commentedDivider;
    @BindView(R.id.commented_this_text_view) public TextView commentedThisTV;
    @BindView(R.id.who_likes_text_view) public TextView whoLikesTV;
    @BindView(R.id.time_text_view) public TextView time;
    @BindView(R.id.expandable_layout) public ExpandablePanel expandablePanel;
    @BindView(R.id.message_text_view) public TextView messagePostTextView;
    @BindView(R.id.likes_comments_header) public LinearLayout likesCommentsHeader;
    @BindView(R.id.likes_comments_count) public TextView likesCommentsCountTV;
    @BindView(R.id.likes_header_layout) public View likesHeader;
    /**
     * onCreateView adds two header views (the post card, then the likes and comments header) at
     * positions 0 and 1. Reply rows therefore start at position 2, which setSelection(2) and
     * smoothScrollToLast rely on.
     */
    @BindView(R.id.list) public ListView mListView;
    @BindView(R.id.photo_frame) public AspectRatioLayout aspectRatioLayout;
    @BindView(R.id.swipy_refresh_layout) public SwipyRefreshLayout pullToRefresh;

    /**
     * These fields stay null until injectMembers runs appStageComponent.inject(this).
     */
    @Inject public TimelineReactiveDataset timelineDataset;
    @Inject public AppSettingsProvider appSettingsProvider;
    @Inject public RpcApi rpcApi;
    @Inject public LocalTimelineManager mLocalTimelineManager;
    @Inject public UserAttendeeProvider userAttendeeProvider;
    @Inject public FlowUtils mFlowUtils;
    @Inject public KeenHelper mKeenHelper;

    /**
     * Any value pushed here makes switchMap drop the fetch in progress and start a new one. The
     * default true gives the first fetch as soon as the shared stream is connected. Every later
     * trigger in this class pushes false.
     */
    private final BehaviorSubject<Boolean> updates = BehaviorSubject.createDefault(true);
    private SocialActionHelper socialActionHelper;
    /**
     * Replayed and reference-counted, so the two subscriptions in onViewCreated share one fetch. A
     * late subscriber also receives the latest TimelineDetails.
     */
    private Observable<TimelineDetails> mDetailsObservable;

    /**
     * Used as the receiver of equals in the update handlers, so it must be set before onCreate
     * subscribes to them.
     */
    public String postId;
    /**
     * This flag chooses the PhotoViewHolder or PostViewHolder card, the "title" or "text"
     * attribute as the message, and whether a photo is loaded.
     */
    public boolean isPhotoPost;
    private RepliesAdapter repliesAdapter;
    /**
     * Consumed by setupHeaderContent the first time the post has visible comments, and cleared at
     * that point.
     */
    public boolean scrollToCommentsPending;
    /**
     * Consumed by the first render: it focuses the reply box and scrolls to the last reply, then
     * stays false.
     */
    public boolean scrollToLastPending;
    /**
     * Remains null until nonNullAttendeeSingle emits. Until then every ownership check (isMine,
     * the reply menu) fails, and tapping the reply box starts the login flow.
     */
    private String myAttendeeId = null;

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Convenience overload that passes false for scrollToLast. The builder takes its arguments in
     * a different order: isPhotoPost, scrollToComments, postId, scrollToLast.
     */
    public static PostDetailsFragment newInstance(String postId, boolean isPhotoPost, boolean scrollToComments) {
        return new PostDetailsFragmentBuilder(isPhotoPost, scrollToComments, postId, false).build();
    }

    public static PostDetailsFragment newInstance(String postId, boolean isPhotoPost, boolean scrollToComments, boolean scrollToLast) {
        return new PostDetailsFragmentBuilder(isPhotoPost, scrollToComments, postId, scrollToLast).build();
    }

    /**
     * Builds the editor from the post's current content. If mLocalTimelineManager holds a pending
     * ContentEditAction for this id, its rev, text and attachments replace the server values, so
     * editing resumes from the last local edit.
     */
    private EditMessageFragment buildEditFragment(SocialContentWrapper item) {
        String rev = item.getRevision();
        String text = item.getText();
        List<Attachment> attachments = item.getAttachments();

        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(item.getId());

        if (contentEdit != null) {
            rev = contentEdit.rev;
            text = contentEdit.text;
            attachments = contentEdit.attachments;
        }

        // Only a non-null result is parsed into a Uri; otherwise the editor receives null as the
        // original photo.
        String nullOrLink = Utils.nullIfEmptyString(item.getDownloadUrl());
        Uri photoOriginal = nullOrLink != null ? Uri.parse(nullOrLink) : null;

        return EditMessageFragment.newInstance(photoOriginal, item.getId(), rev, text,
                attachments);
    }

    /**
     * Returns a new list holding, in the original order, the replies whose hidden is null or
     * reports false. The caller can therefore sort it without reordering timelineDetails.replies.
     */
    private List<TimelineDetails.Reply> getNotHiddenComments(TimelineDetails timelineDetails) {
        final List<TimelineDetails.Reply> comments = new ArrayList<>(timelineDetails.replies.size());
        for (TimelineDetails.Reply reply : timelineDetails.replies) {
            if (reply.hidden == null || !reply.hidden.status()) {
                comments.add(reply);
            }
        }
        return comments;
    }

    /**
     * Same filter as getNotHiddenComments, applied to likes: a null hidden counts as visible.
     */
    private List<TimelineDetails.Like> getNotHiddenLikes(TimelineDetails timelineDetails) {
        final List<TimelineDetails.Like> likes = new ArrayList<>(timelineDetails.likes.size());
        for (TimelineDetails.Like reply : timelineDetails.likes) {
            if (reply.hidden == null || !reply.hidden.status()) {
                likes.add(reply);
            }
        }
        return likes;
    }

    /**
     * wItem is the index of the tapped item in the list that showReplyMenu built. Index 0 copies
     * the reply text to the clipboard. Index 1 exists only in the owner's menu and switches the
     * reply box into edit mode. Other indices do nothing.
     */
    private void handleReplyAction(int pos, TimelineDetails.Reply reply, int wItem) {
        switch (wItem) {
            case 0:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(getString(R.string.copy_text), reply.text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), R.string.text_copied, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                //edit we can do only our replies
                editedPosition.onNext(Optional.of(reply));
                // The reply's text is loaded into the box with the cursor at its end, so the user
                // continues typing after the existing words.
                commentEditText.setText(reply.text);
                CommonHelpers.moveCursorToEnd(commentEditText);

                // show the keyboard after a short delay
                commentEditText.postDelayed(new ShowCommentKeyboardRunnable(this, pos), 100);
                break;
        }
    }

    /**
     * Starts the photo load from a reset state: no click handler, retry view hidden, progress
     * wheel at 0 and visible. Picasso's fit() postpones the request until mImageView has been
     * measured. centerInside keeps the whole photo in view.
     */
    private void loadImage(final TimelineDetails details, final Uri uri, final boolean skipClick) {

        mImageView.setClickable(false);
        mRetryHolder.setVisibility(View.GONE);
        mProgressWheel.setProgressValue(0);
        mProgressWheel.show();

        RequestCreator requestCreator = PicassoProvider.get().load(uri);
        requestCreator.noFade();
        requestCreator.fit();
        requestCreator.centerInside();
        // Inside the anonymous callback, this is the callback rather than the fragment. That is
        // why the listeners receive it and reach the fragment through PhotoLoadCallback.fragment.
        requestCreator.into(mImageView, new PhotoLoadCallback() {
                    @Override
                    public void onSuccess() {
                        mProgressWheel.hide();
                        // When skipClick is set, a successful load leaves the photo unclickable.
                        if (!skipClick) {
                            mImageView.setOnClickListener(new PostDetailsClickListener(this, details));
                        }
                    }

                    @Override
                    public void onError(Exception error) {
                        mProgressWheel.hide();
                        mRetryHolder.setVisibility(View.VISIBLE);
                        // After a failure, the click listener receives the same uri and skipClick,
                        // the arguments callLoadImage takes to try the load again.
                        mImageView.setOnClickListener(new PostDetailsLinkClickListener(this, details, uri, skipClick));
                    }});
    }

    /**
     * The load callback of the post's photo; its click listeners reach the fragment through it.
     */
    public abstract class PhotoLoadCallback implements Callback {
        /**
         * Holds the enclosing fragment, so click listeners created with the callback as their
         * argument can still call back into it.
         */
        public final PostDetailsFragment fragment = PostDetailsFragment.this;
    }

    /**
     * Static bridge that lets helper classes outside this file run the private loadImage.
     */
    public static void callLoadImage(PostDetailsFragment fragment, TimelineDetails details, Uri uri, boolean skipClick) {
        fragment.loadImage(details, uri, skipClick);
    }

    /**
     * Opens the full-screen photo view with a one-item id array, starting at index 0.
     */
    private void openPhotoDetailsScreen(TimelineDetails details) {
        PhotoDetailsFragment photoDetailsFragment = PhotoDetailsFragment.newInstance(new String[]{details.id}, 0);
        startActivity(FullScreenActivity.intent(getBaseActivity(), photoDetailsFragment));
    }

    /**
     * Static bridge to the private openPhotoDetailsScreen.
     */
    public static void callOpenPhotoDetailsScreen(PostDetailsFragment fragment, TimelineDetails details) {
        fragment.openPhotoDetailsScreen(details);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_post_details;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.details);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Everything set up here lives until onDestroy. Because of setRetainInstance(true), the
     * fragment instance, its fetch pipeline and these subscriptions survive view recreation, while
     * view-bound work is redone in onViewCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBaseActivity().setupTitle(this);

        setRetainInstance(true);

        // The switchMap cancels an outdated fetch whenever updates emits again. replay(1) keeps
        // the newest TimelineDetails for new subscribers.
        ConnectableObservable<TimelineDetails> replayedDetails = updates
                .switchMap(new ThreadFetchFunction(this))
                .replay(1);
        // refCount connects on the first subscriber, which is onViewCreated, so no fetch runs
        // before a view exists. observeOn moves results to the main thread for the view code.
        Observable<TimelineDetails> timelineDetailsObservable = replayedDetails.refCount()
                .observeOn(AndroidSchedulers.mainThread());

        mDetailsObservable = timelineDetailsObservable;

        unsubscribeOnDestroy(
                userAttendeeProvider.nonNullAttendeeSingle().subscribe(attendee -> myAttendeeId = attendee.id())
        );

        // Watches the shared timeline dataset. Each updated item whose content id equals postId
        // pushes one refetch; if several match, switchMap keeps only the last fetch.
        unsubscribeOnDestroy(
                timelineDataset.getUpdates()
                        .map(OptionalListUnwrapper.instance)
                        .subscribe(
                                updateItems -> {
                                    for (AbstractTimeLineContentItem updateItem : updateItems) {
                                        if (postId.equals(updateItem.getContent().id)) {
                                            updates.onNext(false);
                                        }
                                    }
                                },
                                TimelineErrorLogger.INSTANCE)
        );

    }

    /**
     * Builds the list headers by hand before ButterKnife binds the views. The post card comes from
     * the photo or text view holder, depending on isPhotoPost, and is given a white background.
     * The likes and comments header follows it. A new socialActionHelper wraps the card on every
     * view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_post_details, container, false);

        ListView listView = (ListView) rootView.findViewById(R.id.list);

        View filterCardView;
        if (isPhotoPost) {
            filterCardView = PhotoViewHolder.createView(listView, false);
        } else {
            filterCardView = PostViewHolder.createView(listView, false);
        }

        filterCardView.setBackgroundColor(getResources().getColor(android.R.color.white));

        listView.addHeaderView(filterCardView);
        listView.addHeaderView(inflater.inflate(R.layout.post_details_likes_comments_header_layout, listView, false));

        socialActionHelper = new SocialActionHelper(getBaseActivity().getAppStageComponent(), filterCardView);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Cancels any Picasso load into the old ImageView. It also drops the adapter, so the next
     * view's first render creates a new one and sets it on the new ListView.
     */
    @Override
    public void onDestroyView() {
        if (mImageView != null) {
            PicassoProvider.get().cancelRequest(mImageView);
        }
        repliesAdapter = null;
        super.onDestroyView();
    }

    /**
     * Opens the editor for the content that setupButtons last gave socialActionHelper, so it needs
     * at least one rendered TimelineDetails.
     */
    @Override
    public void onEdit() {
        EditMessageFragment editMessageFragment = buildEditFragment(socialActionHelper.getContent());
        getBaseActivity().switchContent(editMessageFragment);
    }

    /**
     * pair.first is the post owner and pair.second the hub settings, both from the combineLatest
     * in onViewCreated. The settings feed the company and position line.
     */
    private void setupBadgeView(Pair<Attendee, HubSettings> pair) {
        setupPhoto(pair.first, getContext());

        Badge badge = pair.first.badge();
        badgeName.setText(badge.attrs().fullName());

        String positionText = Utils.getAttendeeCompanyPosition(getContext(), badge, pair.second);
        badgePosition.setText(positionText);
    }

    @Override
    public void onComment() {
        Utils.requestFocusAndKeyboard(commentEditText);
    }

    @Override
    public void onCopyText() {
        Toast.makeText(getContext(), R.string.text_copied, Toast.LENGTH_SHORT).show();
    }

    /**
     * A like changes counts and the liked state, so the post is fetched again.
     */
    @Override
    public void onLike(boolean isLiked) {
        updates.onNext(false);
    }

    /**
     * After a report, a toast confirms it and the hosting activity closes.
     */
    @Override
    public void onComplain() {
        Toast.makeText(getContext(), R.string.post_reported, Toast.LENGTH_SHORT).show();
        getBaseActivity().finish();
    }

    @Override
    public void onRemove() {
        updates.onNext(false);
    }

    /**
     * socialActionHelper gets the first look at results for its photo download flow. Results it
     * does not claim go to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!socialActionHelper.verifyPhotoDownloadPermission(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reattaches the helper and refetches on every start, so the screen shows current data when
     * the user returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        socialActionHelper.attach(getBaseActivity(), this);
        updates.onNext(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        socialActionHelper.detach();
    }

    private void setupPhoto(Attendee attendee, Context context) {
        AvatarLoader
                .with(context)
                .forItem(attendee)
                .resize(badgeIconSize)
                .into(badgeIcon);
    }

    /**
     * If the post is hidden and not owned by the viewer, the activity is told to finish, yet the
     * method still configures the helper and badge. isMine is false while myAttendeeId is still
     * null.
     */
    private void setupButtons(TimelineDetails details) {
        // HiddenStatusSupplier supplies the status, and false is the fallback passed to nullSafe.
        boolean isHidden = Utils.nullSafe(new HiddenStatusSupplier(details), false);
        boolean isMine = details.owner.id().equals(myAttendeeId);

        if (isHidden && !isMine) {
            getBaseActivity().finish();
        }

        if (likesCommentsCountTV != null) {
            likesCommentsCountTV.setVisibility(View.GONE);
        }

        // Each render hands a new wrapper of the fetched details to socialActionHelper and
        // attaches again, so its actions operate on the latest content.
        socialActionHelper.setContent(new PostDetailsWrapperImpl(details), isPhotoPost, isMine);
        socialActionHelper.attach(getBaseActivity(), this);

        // The author badge opens the attendee only when the post is not hidden.
        setBadgeClickable(details, !isHidden);
    }

    /**
     * Picks the message from the "title" attribute for photo posts and the "text" attribute
     * otherwise. A local pending edit that has not FAILED overrides both text and attachments.
     */
    private void setupPostContent(TimelineDetails details) {
        String text = isPhotoPost ? details.attrs.get("title") : details.attrs.get("text");

        List<Attachment> attachments = details.attachments;
        ContentEditAction contentEdit = mLocalTimelineManager.getContentEdit(details.id);
        if (contentEdit != null && contentEdit.status != SendingStatus.FAILED) {
            text = contentEdit.text;
            // The edit's attachments are copied into a new list before the server's photo
            // attachments from filterPhotos are appended. This leaves contentEdit.attachments
            // unchanged. For example, an edit with one file and a server post with one photo gives
            // [file, photo].
            attachments = new ArrayList<>(contentEdit.attachments);
            attachments.addAll(AttachmentKt.filterPhotos(details.attachments));
        }

        CharSequence resultXbbCodeMessage = MentionsHelper.markMentions(text, attachments, getBaseActivity());

        if (isPhotoPost) {
            // An empty marked-up message hides the whole expandable panel for photo posts.
            if (TextUtils.isEmpty(resultXbbCodeMessage)) {
                expandablePanel.setVisibility(View.GONE);
            } else {
                expandablePanel.setVisibility(View.VISIBLE);
                messagePostTextView.setText(resultXbbCodeMessage);
            }

            PhotoAttachment photoAttachment = AttachmentKt.firstPhoto(attachments);
            // With no photo attachment, the photo frame is hidden and no load starts.
            if (photoAttachment == null) {
                aspectRatioLayout.setVisibility(View.GONE);
            } else {
                String url;
                url = photoAttachment.getUrl();
                Uri uri = Uri.parse(url);
                // Download progress for this uri drives the wheel on the main thread, and the
                // subscription ends with the view.
                unsubscribeOnDestroyView(
                     PicassoProvider.getProgress(uri)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(mProgressWheel::setProgressValue));

                aspectRatioLayout.setVisibility(View.VISIBLE);
                aspectRatioLayout.setResizeMode(1);
                // The frame takes the photo's dimensions as its aspect ratio before the load, so
                // space is reserved before the image arrives.
                AspectRatioLayoutKt.setAspectRatio(aspectRatioLayout, photoAttachment.getDimensions());
                // The HiddenStatusSupplier2 status (false if unavailable) becomes skipClick, so
                // the photo is not clickable when it applies.
                loadImage(details, uri, Utils.nullSafe(new HiddenStatusSupplier2(details), false));
            }

        } else {
            messagePostTextView.setText(resultXbbCodeMessage);
        }

        interactiveMessageContainer.enableClickableLinks(true);
        interactiveMessageContainer.enableTextSelection(true);
        interactiveMessageContainer.setTextSelectionListener(new PostDetailsTextSelectionListener(this));

    }

    /**
     * The reply's owner gets "copy" and "edit" items. Anyone else gets only "copy", so index 1 can
     * never reach handleReplyAction for a reply the viewer does not own.
     */
    private void showReplyMenu(int pos, TimelineDetails.Reply reply) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MediumTextDialog);
        if (reply.ownerId.equals(myAttendeeId)) {
            // we can edit or copy message
            String[] menuItems = new String[]{getString(R.string.copy_text), getString(R.string.edit_reply)};
            DialogInterface.OnClickListener onClickListener = (dialog, wItem) ->
                    handleReplyAction(pos, reply, wItem);
            builder.setItems(menuItems, onClickListener);
        } else {
            //we can copy only message
            String[] menuItems = new String[]{getString(R.string.copy_text)};
            DialogInterface.OnClickListener onClickListener = (dialog, wItem) ->
                    handleReplyAction(pos, reply, wItem);
            builder.setItems(menuItems, onClickListener);
        }
        builder.show();
    }

    /**
     * Static bridge to the private showReplyMenu.
     */
    public static void callShowReplyMenu(PostDetailsFragment fragment, int pos, TimelineDetails.Reply reply) {
        fragment.showReplyMenu(pos, reply);
    }

    /**
     * Fills the likes and comments header from the visible likes and replies only. When both are
     * empty, every direct child of the header is hidden. Otherwise all children are made visible
     * first, and then the likes row or comments row is hidden if its list is empty.
     */
    private void setupHeaderContent(TimelineDetails details) {
        List<TimelineDetails.Reply> notHiddenComments = getNotHiddenComments(details);
        List<TimelineDetails.Like> notHiddenLikes = getNotHiddenLikes(details);
        boolean hasComments = notHiddenComments.size() > 0;
        boolean hasLikes = notHiddenLikes.size() > 0;

        likesHeader.setOnClickListener(null);

        if (!hasComments && !hasLikes) {
            Utils.setVisibilityToDirectChildren(likesCommentsHeader, View.GONE);
        } else {
            Utils.setVisibilityToDirectChildren(likesCommentsHeader, View.VISIBLE);
            if (hasLikes) {
                // When the viewer liked the post, their own like is one of the counted likes. For
                // example, 3 likes shows the "you and 2 people" plural with count - 1 = 2, and 1
                // like shows "you liked this".
                if (details.isLiked) {
                    whoLikesTV.setSelected(true);
                    int count = notHiddenLikes.size();
                    if (count == 1) {
                        whoLikesTV.setText(R.string.you_liked_this);
                    } else {
                        whoLikesTV.setText(getResources().getQuantityString(R.plurals.you_and_count_people_liked_this,
                                count - 1,
                                count - 1));
                    }
                } else {
                    whoLikesTV.setSelected(false);
                    whoLikesTV.setText(getResources().getQuantityString(R.plurals.count_people_liked_this,
                            notHiddenLikes.size(),
                            notHiddenLikes.size()));
                }
                // The listener gets the visible like count and the details.
                likesHeader.setOnClickListener(
                        new PostLikesClickListener(this, notHiddenLikes.size(), details)
                );
            } else {
                likesHeader.setVisibility(View.GONE);
            }
            if (hasComments) {
                if (scrollToCommentsPending) {
                    // The adapter is set only after this method returns in the render, so the jump
                    // waits for the next layout pass. The listener removes itself, so it fires
                    // once. Position 2 is the first reply row after the two headers.
                    getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mListView.setSelection(2);
                        }
                    });
                }
                // Cleared right away, even before the layout listener fires, so later refreshes
                // never scroll again.
                scrollToCommentsPending = false;
                commentedThisTV.setText(getResources().getQuantityString(
                        R.plurals.comments,
                        notHiddenComments.size(),
                        notHiddenComments.size())
                        .toLowerCase()
                );
                // Selected state marks that the viewer has replied.
                commentedThisTV.setSelected(details.isReplied);
            } else {
                commentedThisTV.setVisibility(View.GONE);
            }
        }
        // The divider between the two counts only makes sense when both likes and comments are
        // present.
        if (!hasComments || !hasLikes) {
            commentedDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the view in its initial state. The send button stays disabled until text is typed, and
     * the page spinner stays up until the first details arrive.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expandablePanel.expand();
        sendButton.setEnabled(false);
        mProgressBar.show();

        // Lets the add-comment container take focus ahead of its EditText, as onPullRefresh does
        // with requestFocus.
        mAddCommentView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mAddCommentView.setFocusableInTouchMode(true);

        whoLikesTV.setCompoundDrawablesRelative(
                Utils.getScaleDrawable(
                        getContext(),
                        R.drawable.ic_timeline_icon_like,
                        0.66f),
                null, null, null);
        commentedThisTV.setCompoundDrawablesRelative(
                Utils.getScaleDrawable(
                        getContext(),
                        R.drawable.ic_timeline_icon_comment,
                        0.66f),
                null, null, null);

        Observable<Optional<TimelineDetails.Reply>> editPositionUpdates =
                editedPosition
                        .observeOn(AndroidSchedulers.mainThread());
        DisposableObserver<Object> nop = RxUtils.nop();
        editPositionUpdates
                .subscribe(nop);
        unsubscribeOnDestroyView(nop);

        // Local broadcasts carry an "itemId" extra. A refetch happens only when it equals this
        // post's id.
        unsubscribeOnDestroyView(
                RxUtils.fromLocalBroadcast(getActivity(),
                        new IntentFilter("com.brivivel.LIKE_REPLY_UPDATE"))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updatedIntent -> {
                            String itemId = updatedIntent.getStringExtra("itemId");

                            if (postId.equals(itemId)) { // if our post like was changed
                                updates.onNext(false);
                            }
                        })

        );


        // Main render loop. For every fetched TimelineDetails, HiddenPostCloser and
        // StopRefreshHandler run first, in that order. Then the view is reported for analytics,
        // the timestamp is set, and buttons, content and header are refreshed. Last, the replies
        // are sorted with ReplyCreatedAtComparator and shown.
        unsubscribeOnDestroyView(
                mDetailsObservable
                        .doOnNext(new HiddenPostCloser(this))
                        .doOnNext(new StopRefreshHandler(this))
                        .subscribe(details -> {
                                    mKeenHelper.reportViewContentScreenOf(details.owner.id(), details.id);
                                    time.setText(TimeUtils.getRelativeTimeSpanString(details.createdAt.getTime(), getContext()));
                                    setupButtons(details);
                                    setupPostContent(details);
                                    setupHeaderContent(details);

                                    List<TimelineDetails.Reply> notHiddenComments = getNotHiddenComments(details);
                                    Collections.sort(notHiddenComments, ReplyCreatedAtComparator.instance);

                                    // A view gets its adapter on the first render; later renders
                                    // only swap the list, which keeps the ListView's scroll
                                    // position.
                                    if (repliesAdapter == null) {
                                        repliesAdapter = new RepliesAdapter(getActivity(), notHiddenComments, new PostReplyActionListener(this));
                                        mListView.setAdapter(repliesAdapter);
                                    } else {
                                        repliesAdapter.swap(notHiddenComments);
                                    }

                                    mProgressBar.hide();
                                    // Runs once per fragment: it focuses the reply box and opens
                                    // the keyboard, then scrolls to the last reply after 500 ms so
                                    // the new rows are laid out.
                                    if (scrollToLastPending) {
                                        scrollToLastPending = false;
                                        Utils.requestFocusAndKeyboard(commentEditText);
                                        mListView.postDelayed(() -> {
                                            smoothScrollToLast();
                                                }, 500
                                        );
                                    }
                                }
                        ,
                        new PostErrorConsumer(this)));

        // A second subscriber to the shared details stream, which reuses the same fetch. The badge
        // is rebuilt whenever the owner or the hub settings change, but only after each has
        // emitted at least once.
        unsubscribeOnDestroyView(
                Observable.combineLatest(
                        mDetailsObservable.map(TimelineOwnerMapper.instance),
                        appSettingsProvider.hubSettingsUpdates(),
                        Pair::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                this::setupBadgeView,
                                ProfileSetErrorLogger.instance
                        )
        );

        // Until the signed-in attendee is known, tapping the reply box runs the login flow with
        // EmptyAction. Afterwards the tap does nothing extra.
        commentEditText.setOnClickListener( clickedView -> {
            if (myAttendeeId == null) {
                unsubscribeOnDestroyView(mFlowUtils.loginedAction(EmptyAction.instance, getBaseActivity()));
            }
        });
        pullToRefresh.setOnRefreshListener(new PostDetailsRefreshListener(this));

        // Whenever the keyboard for the reply box appears, the list scrolls to the last reply so
        // it stays visible above the keyboard.
        Observable<Boolean> keyboardVisibilityO = RxUtils.keyboardVisibilityObservable(commentEditText)
                .observeOn(AndroidSchedulers.mainThread());

        unsubscribeOnDestroyView(
                keyboardVisibilityO.subscribe((Boolean visible) -> {
                    if (visible) {
                        smoothScrollToLast();
                    }
                })
        );
    }

    /**
     * Passing true installs the attendee click listener, and setOnClickListener also makes the
     * view clickable. Passing false only clears the clickable flag.
     */
    public void setBadgeClickable(TimelineDetails item, boolean isClickable) {
        if (!isClickable) {
            badgeIcon.setClickable(false);
        } else {
            badgeIcon.setOnClickListener(new OpenAttendeeClickListener2(this, item));
        }
    }

    /**
     * Any non-empty text enables sending, including whitespace. comment() rejects text that is
     * blank after trimming.
     */
    @SuppressWarnings("unused")
    @OnTextChanged(R.id.reply_edit_text)
    public void onTextChanged(CharSequence text) {
        sendButton.setEnabled(text.length() > 0);
    }

    /**
     * A pull from the bottom moves focus to the add-comment area; a pull from the top moves it to
     * the author name. Both directions then refetch.
     */
    public void onPullRefresh(SwipyRefreshLayoutDirection direction) {

        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            mAddCommentView.requestFocus();
        } else {
            badgeName.requestFocus();
        }

        updates.onNext(false);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.send_reply_button)
    public void comment() {
        String commentText = commentEditText.getText().toString();

        if (TextUtils.isEmpty(commentText.trim())) {
            Toast.makeText(getActivity(), R.string.please_enter_your_comment, Toast.LENGTH_SHORT).show();
            return;
        }

        sendButton.setEnabled(false);
        TimelineDetails.Reply replyToEdit = editedPosition.getValue().orElse(null);
        if (replyToEdit == null) {
            unsubscribeOnDestroyView(
                    mFlowUtils.loginedAction(new PostReplySender(this, commentText), getBaseActivity()));
        } else {
            unsubscribeOnDestroyView(rpcApi.editReply(replyToEdit.id, replyToEdit.rev, commentText)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            event -> {
                                // After a successful edit, the box is cleared and the post
                                // refetched. Edit mode then ends, and the keyboard and focus are
                                // released. Clearing the text keeps the send button disabled.
                                commentEditText.setText("");
                                updates.onNext(false);
                                editedPosition.onNext(Optional.empty());
                                Utils.hideKeyboard(getActivity(), commentEditText);
                                commentEditText.clearFocus();
                            },
                            CommentEditErrorConsumer.INSTANCE)
            );
        }
    }

    /**
     * Resets the reply box and refetches the post after a reply is posted. The 1000 ms delay
     * before scrolling gives the refetch time to add the new reply. The delay is fixed and not
     * tied to the fetch finishing.
     */
    public void onCommentAdded(String[] answers) {
        Logbook.logAddComment();
        commentEditText.setText("");
        updates.onNext(false);
        Utils.hideKeyboard(getActivity(), commentEditText);
        commentEditText.clearFocus();

        mListView.postDelayed(() ->
                smoothScrollToLast()
                , 1000);
    }

    /**
     * The null checks matter because this runs from delayed callbacks that may fire after
     * onDestroyView has cleared repliesAdapter. Position count + 1 is the last reply behind the
     * two headers: for example, 3 replies occupy rows 2 to 4, so the target is 4.
     */
    private void smoothScrollToLast() {
        if (mListView != null && repliesAdapter != null) {
            mListView.smoothScrollToPosition(repliesAdapter.getCount() + 1);
        }
    }
}
