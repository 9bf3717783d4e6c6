/*
 * Shows a swipeable full-screen pager of photo posts, one page per post id from the fragment
 * params, with a toolbar and social action bar for the selected page. onCreate makes one
 * BehaviorSubject per page and fetches each post's thread details into it; the pager adapter and
 * the toolbar read from the same subjects. Each change of mSelectedItem makes onDetailsUpdate swap
 * the single SerialDisposable subscription to the new page's subject, which refills the title,
 * avatar and social actions. Likes, removals and onResume re-fetch the selected page, and the
 * result flows back through that page's subject. socialActionHelper is created in onViewCreated,
 * so the callbacks and onStart or onStop rely on the view already existing.
 */
package com.brivivel.android.app.fragments;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ui.callbacks.OpenAttendeeClickListener;
import app.ui.callbacks.PhotoDetailsErrorLogger;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.FullscreenPhotoPagerAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.mvp.timeline.PostDetailsWrapperImpl;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.mvp.timeline.SocialContentWrapper;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.TimelinePostPhotosParams;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Displays full screen photos in ViewPager.
 */
public class PhotoDetailsFragment extends BaseFullscreenPagerFragment<TimelinePostPhotosParams>
        implements AppStageInjectable, SocialActionHelper.SocialActionListener, View.OnClickListener {

    public final static int DEFAULT_INDEX = 0;

    @Inject
    public KeenHelper mKeenHelper;

    @Inject
    public RpcApi rpcApi;

    @Inject
    public UserAttendeeProvider userAttendeeProvider;

    @Inject
    public Cursor<AppSettings.State> appSettingsCursor;

    @Inject
    public LocalTimelineManager mLocalTimelineManager;

    /**
     * Set by the view binding when the view is created and set back to null on unbind, so it can
     * be read only while the view exists.
     */
    @BindView(R.id.social_actions_layout)
    public View socialActionsView;

    @BindView(R.id.toolbar_title)
    public CustomToolbarTitle toolbarTitle;

    private FullscreenPhotoPagerAdapter mAdapter;

    /**
     * Post ids in page order, read from the params in onCreate; index i here matches index i of
     * mDetailsObservables and page i of the adapter.
     */
    private ArrayList<String> photoPostIds;
    /**
     * One subject per page. A BehaviorSubject replays its latest value, so subscribing to a page
     * whose details have already arrived shows them at once.
     */
    private List<BehaviorSubject<TimelineDetails>> mDetailsObservables;

    /**
     * Holds only the subscription for the selected page. set() disposes the previous one, so
     * details of a page swiped away can no longer reach the toolbar.
     */
    private final SerialDisposable detailsUpdateSubsciption = new SerialDisposable();

    /**
     * Filled asynchronously in onCreate. Until it arrives, ownerId.equals(null) is false, so every
     * post is treated as not owned by the current user.
     */
    private String myAttendeeId;
    /**
     * Created in onViewCreated because it needs the bound socialActionsView; the lifecycle and
     * social callbacks below assume it exists.
     */
    private SocialActionHelper socialActionHelper;

    /**
     * Builds the edit screen for the given post, taking the revision, text and attachments from
     * the local edit when one is stored and from the post otherwise. When Utils.nullIfEmptyString
     * yields null for the download URL, no image Uri is passed.
     */
    private EditMessageFragment buildEditFragment(SocialContentWrapper content) {
        String localRevision = content.getRevision();
        String localText = content.getText();
        List<Attachment> localAttachments = content.getAttachments();

        // prefer the locally stored edit of this post, if any
        ContentEditAction localEdit = mLocalTimelineManager.getContentEdit(content.getId());
        // All three values come from the local edit together, so the revision always matches the
        // text and attachments it is sent with.
        if (localEdit != null) {
            localRevision = localEdit.rev;
            localText = localEdit.text;
            localAttachments = localEdit.attachments;
        }

        final String downloadUrl = Utils.nullIfEmptyString(content.getDownloadUrl());
        final Uri imageUri = downloadUrl != null ? Uri.parse(downloadUrl) : null;

        return EditMessageFragment.newInstance(
                imageUri,
                content.getId(),
                localRevision,
                localText,
                localAttachments
        );
    }

    /**
     * Copies the ids into an ArrayList and packs them with the position into
     * TimelinePostPhotosParams, which onCreate reads back through getParams.
     */
    public static PhotoDetailsFragment newInstance(String[] ids, int position) {
        ArrayList<String> list = new ArrayList<>(ids.length);
        Collections.addAll(list, ids);
        return ContentSwitcherCompat.asFragment(TimelinePostPhotosParams.
                create(position, list), PhotoDetailsFragment.class);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    /**
     * Shows the details of one page in the toolbar and social bar. The subject is wrapped as a
     * Flowable with onBackpressureLatest, so only the newest details wait if the main thread falls
     * behind. observeOn moves the work to the main thread, because the body touches views. The
     * position must be valid, or get throws before the null check runs.
     */
    private void onDetailsUpdate(int position) {
        BehaviorSubject<TimelineDetails> subject = mDetailsObservables.get(position);
        Objects.requireNonNull(subject);
        detailsUpdateSubsciption.set(
                new FlowableFromObservable<>(subject).onBackpressureLatest()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(it -> {
                            final String ownerId = it.owner.id();
                            final String ownerName = it.owner.badge().attrs().fullName();

                            // title, subtitle
                            toolbarTitle.setTitle(ownerName);
                            toolbarTitle.setSubtitle(Utils.getAttendeeCompanyPosition(getActivity(),
                                    it.owner.badge(), appSettingsCursor.getState().settings()));

                            // user avatar photo
                            toolbarTitle.loadAvatar(it.owner);
                            toolbarTitle.setAvatarViewClickListener(new OpenAttendeeClickListener(
                                    PhotoDetailsFragment.this, ownerId));

                            // social actions
                            socialActionHelper.setContent(new PostDetailsWrapperImpl(it), true, ownerId.equals(myAttendeeId));
                            // Attaches again after every content change, so the bar always
                            // reflects the latest details.
                            socialActionHelper.attach(getBaseActivity(), PhotoDetailsFragment.this);
                        }, PhotoDetailsErrorLogger.INSTANCE));
    }

    /**
     * Requests post details data and updates slide data when it is ready.
     *
     * @param position     position number to update
     * @param reportScreen true to report keen screen view event.
     */
    private void requestUpdateFor(final int position, final boolean reportScreen) {
        // The position must lie within photoPostIds, or get throws.
        final String photoPostId = photoPostIds.get(position);

        // The fetch is retried on any error, up to Long.MAX_VALUE times, so the stream normally
        // ends only after a value has arrived. singleOrError then turns it back into a single
        // result.
        final Flowable<TimelineDetails> flowable =
                rpcApi.fetchTimelinePhotoThread(photoPostId)
                        .toFlowable()
                        .retry(Long.MAX_VALUE,
                                Functions.alwaysTrue()
                        );

        unsubscribeOnDestroy(flowable.singleOrError()
                .subscribe(it -> {
                    // Only the first request for the page that was selected on open reports a
                    // screen view; later refreshes pass false.
                    if (reportScreen) {
                        mKeenHelper.reportViewContentScreenOf(it.owner.id(), photoPostId);
                    }
                    // trigger update
                    mDetailsObservables.get(position).onNext(it);
                }));
    }

    /**
     * Replaces the start drawables of the like and reply buttons with tinted icons. Start means
     * left in left-to-right layouts and right in right-to-left ones.
     */
    private void updateSocialButtonsColors(View view) {
        Drawable likeIcon = getContext().getDrawable(R.drawable.ic_timeline_icon_like);
        likeIcon.setTintList(ContextCompat.getColorStateList(getContext(), R.color.color_photo_like));
        TextView likeButton = (TextView) view.findViewById(R.id.likeButton);
        likeButton.setCompoundDrawablesRelativeWithIntrinsicBounds(likeIcon, null, null, null);

        Drawable commentIcon = getContext().getDrawable(R.drawable.ic_timeline_icon_comment);
        commentIcon.setTintList(ContextCompat.getColorStateList(getContext(), R.color.color_photo_comment));
        TextView commentButton = (TextView) view.findViewById(R.id.replyButton);
        commentButton.setCompoundDrawablesRelativeWithIntrinsicBounds(commentIcon, null, null, null);

    }

    @Override
    public FullscreenPhotoPagerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public Animator showControls() {
        // The views are made visible before the animation so that they can be seen sliding back to
        // a translation of 0.
        toolbar.setVisibility(View.VISIBLE);
        socialActionsView.setVisibility(View.VISIBLE);
        return AnimationUtils.together(
                AnimationUtils.translateY(toolbar, 0),
                AnimationUtils.translateY(socialActionsView, 0)
        );
    }

    @Override
    public Animator hideControls() {
        // The toolbar slides up by its own height and the action bar slides down by its own
        // height, so both move fully off their edges.
        Animator hide = AnimationUtils.together(
                AnimationUtils.translateY(toolbar, -toolbar.getHeight()),
                AnimationUtils.translateY(socialActionsView, socialActionsView.getHeight())
        );
        hide.addListener(new AnimationUtils.CommonAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only after the animation ends, so both views stay visible while they
                // slide out.
                socialActionsView.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
            }
        });
        return hide;
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_photo_details;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the helper does not claim the result, it passes on to the superclass unchanged.
        if (!socialActionHelper.verifyPhotoDownloadPermission(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onComment() {
        // open post details
        getBaseActivity().switchContent(PostDetailsFragment
                .newInstance(socialActionHelper.getContent().getId(), true, true));
    }

    @Override
    public void onComplain() {
        Toast.makeText(getContext(), R.string.post_reported, Toast.LENGTH_SHORT).show();
        // Closes the whole host activity after the report toast, not just this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void onCopyText() {
        Toast.makeText(getContext(), R.string.text_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once before the loop. For example, with 3 ids and 1 selected, requests go out for
        // pages 0, 1 and 2, and only page 1 reports a screen view.
        final int selectedItem = mSelectedItem.getValue().intValue();

        photoPostIds = getParams(this).getPhotoIds();

        // fetch post thread data and notify
        //  page view performing screen tracking
        final int length = photoPostIds.size();
        mDetailsObservables = new ArrayList<>(length);
        for (int i = 0; i < length; i++) {
            // The subject is added before its request, so the request callback finds it at get(i)
            // even if the result arrives at once.
            mDetailsObservables.add(BehaviorSubject.<TimelineDetails>create());
            requestUpdateFor(i, selectedItem == i);
        }

        unsubscribeOnDestroy(userAttendeeProvider.nonNullAttendeeSingle()
                .subscribe(attendee -> myAttendeeId = attendee.id()));

        // The adapter receives the same list of subjects, so each fetch result updates both the
        // page and the toolbar.
        mAdapter = new FullscreenPhotoPagerAdapter(getContext(), mDetailsObservables);

        // Makes sure that whatever page subscription is current at destroy time is disposed.
        unsubscribeOnDestroy(detailsUpdateSubsciption);
    }

    @Override
    public void onEdit() {
        EditMessageFragment fragment = buildEditFragment(socialActionHelper.getContent());
        getBaseActivity().switchContent(fragment);
    }

    @Override
    public void onLike(boolean likeState) {
        // just refresh content
        requestUpdateFor(mSelectedItem.getValue().intValue(), false);
    }

    @Override
    public void onRemove() {
        // just refresh content
        requestUpdateFor(mSelectedItem.getValue().intValue(), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // just refresh content
        requestUpdateFor(mSelectedItem.getValue().intValue(), false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detach in onStop, so the helper is attached only while the fragment is
        // started.
        socialActionHelper.attach(getBaseActivity(), this);
    }

    @Override
    public void onStop() {
        socialActionHelper.detach();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        socialActionHelper = new SocialActionHelper(
                getBaseActivity().getAppStageComponent(),
                socialActionsView
        );
        updateSocialButtonsColors(view);

        // refresh owner info and social actions for the selected page
        unsubscribeOnDestroyView(mSelectedItem.subscribe(i -> onDetailsUpdate(i.intValue())));
    }
}
