/*
 * Shows the aggregated timeline in a RecyclerView whose adapter puts one header row (toolbar
 * padding plus a HeaderView) ahead of TimeLineAdapter's items, so every adapter position is
 * shifted by HEADERS_COUNT. onCreate makes the adapter and the subscriptions that live until
 * onDestroy, onViewCreated builds the list, header, swipe-to-refresh, toolbar-hiding listener and
 * failed-post rows, and onResume starts the aggregator feed, polling and visibility reporting that
 * end on pause. updateViewport asks the aggregator to refresh the items around the visible range.
 * onTimelineItemsArrived either replaces the list and jumps to the top, or keeps the reader's
 * place, depending on followUpdates, which callback classes change through the static accessors.
 */
package com.brivivel.android.app.fragments;

import io.reactivex.rxjava3.disposables.Disposable;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import app.ui.callbacks.AdsReportErrorConsumer;
import app.ui.callbacks.AdsViewReporter;
import app.ui.callbacks.AttendeeIdMapper;
import app.ui.callbacks.CrossPostConnectConsumer;
import app.ui.callbacks.ErrorToEmptyOptional;
import app.ui.callbacks.FailedActionCancelClickListener;
import app.ui.callbacks.FailedActionRetryListener;
import app.ui.callbacks.HeaderContentUpdater;
import app.ui.callbacks.NewItemsColorizer;
import app.ui.callbacks.NonEmptyStringPredicate;
import app.ui.callbacks.PollReportErrorLogger;
import app.ui.callbacks.PollsItemsFunction;
import app.ui.callbacks.ProfileBadgeConsumer;
import app.ui.callbacks.ProfilePhotoErrorLogger;
import app.ui.callbacks.QuickPollIdMatcher;
import app.ui.callbacks.QuickPollReporter;
import app.ui.callbacks.SendMessageAction;
import app.ui.callbacks.TimeLineScrollSubscriber;
import app.ui.callbacks.TimelineAggregateErrorLogger;
import app.ui.callbacks.TimelineLabelMapper;
import app.ui.callbacks.TimelineRefreshStopper;
import app.ui.callbacks.TimelineTitleConsumer;
import app.ui.callbacks.ZeroCountFilter;
import app.ui.navigation.options.TransitionPresets;
import app.util.CommonHelpers;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.HeaderViewAdapter;
import com.brivivel.android.app.adapters.timeline.BaseSocialContentAdapter;
import com.brivivel.android.app.adapters.timeline.PollAnimationHelper;
import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.model.SocialNetwork;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.fake.TimeLineFeature;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.mvp.schedule.ScheduleUtils;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.timeline.FailedAction;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionsKt;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.header.HeaderView;
import com.brivivel.android.app.widget.recyclerview.LinearLayoutManagerExtended;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class TimeLineFragment extends BaseAppFragment implements
        SocialAdapterContainer,
        AppStageInjectable {

    /**
     * Request code that onActivityResult matches to pass the connected social network on to the
     * pending cross-post.
     */
    private static final int REQUEST_CODE_SOCIAL_AUTH = 1241;
    /**
     * Used both as the argument key and as the shared-preferences key for the title, so stored and
     * default titles share one name.
     */
    private static final String TITLE = "timeline_title";
    /**
     * Carried by the camera switch in sendPhoto; onActivityResult matches it to open
     * SendMessageFragment with the returned image.
     */
    private static final int REQUEST_IMAGE = 1240;
    private static final int UPDATE_MIN_FREQUENCY = 3_000;
    /**
     * HeaderViewAdapter is given exactly one header view, so subtracting this from an adapter
     * position gives the TimeLineAdapter index.
     */
    private static final int HEADERS_COUNT = 1;

    /**
     * Added to the bottom offset of every row by the item decoration, the header row included.
     */
    @BindDimen(R.dimen.timeline_margin)
    public int mItemsMargin;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown when newer items arrive while followUpdates is false; it moves with the toolbar in
     * ToolbarsStateUpdateListener.
     */
    @BindView(R.id.new_items_button)
    public TextView mNewItemsButton;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * Rebuilt by updateFailedPosts and padded by the toolbar height so its rows sit below the
     * toolbar.
     */
    @BindView(R.id.failed_posts_layout)
    public LinearLayout mFailedPostsLayout;
    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;
    @BindView(R.id.my_photo)
    public RoundedImageView photo;
    @BindDrawable(R.drawable.timeline_newer_bg)
    public Drawable newItemsBg;
    @BindDrawable(R.drawable.ic_action_refresh_small)
    public Drawable newItemsIcon;
    @BindView(R.id.message_post_container)
    public View postMessageLayout;
    /**
     * These public fields are read from onCreate onward (mKeenHelper, userAttendeeProvider,
     * appSettingsProvider), so they must be set before onCreate runs.
     */
    public RpcApi rpcApi;
    public AppSettingsProvider appSettingsProvider;
    public UserAttendeeProvider userAttendeeProvider;
    public UserProfileProvider userProfileProvider;
    /**
     * configProvider feeds the header and the past-session flag, while configsProvider is the one
     * reloaded on swipe-to-refresh.
     */
    public AppConfigsProvider configProvider;
    public AppConfigsProvider configsProvider;
    public TimelinePollsReactiveDataset mPollsReactiveDataset;
    public LocalTimelineManager mLocalTimelineManager;
    public KeenHelper mKeenHelper;
    public FlowUtils mFlowUtils;
    public TimeLineAgregator mAgregator;
    public com.yheriatovych.reductor.Cursor<AppearanceSettings.State> appearanceCursor;
    public com.yheriatovych.reductor.Cursor<AppearanceSettings.Colors> appColorsCursor;
    /**
     * Remembers the last applied state so disableSwipeToRefresh touches the layout only when the
     * value really changes.
     */
    private boolean swipeDisabled = false;
    /**
     * Created only when the activity has a toolbar; it stays null otherwise, which is why
     * scrollToTop checks it.
     */
    private ToolbarsStateUpdateListener mStateUpdateListener;
    private LinearLayoutManagerExtended mLayoutManager;
    private TimeLineAdapter mTimeLineAdapter;
    /**
     * True means each new batch replaces the list and scrolls to the top; false keeps the reading
     * position and may offer the new-items button instead.
     */
    private boolean followUpdates = true;
    /**
     * Callback classes reach this through getScrollUpdatesSubject and push notifications into it;
     * the poll and ad visibility reports read it as scrollUpdates.
     */
    private PublishProcessor<RxNotification> scrollUpdatesSubject = PublishProcessor.create();
    /**
     * With backpressure only the latest scroll notification is kept, so slow visibility checks
     * never see a backlog of stale scroll events.
     */
    private Flowable<RxNotification> scrollUpdates = scrollUpdatesSubject.onBackpressureLatest();
    public static final int ZERO_VALUE = 0;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_timeline;
    }

    @Override
    public boolean isBelowToolbar() {
        return true;
    }

    @Override
    public void disableSwipeToRefresh(boolean disable) {
        // Does nothing before the view is bound (null layout) or when the requested state is
        // already in place.
        if (mSwipeRefreshLayout != null && swipeDisabled != disable) {
            swipeDisabled = disable;
            Timber.d("disable swipe to refresh, %b", disable);
            mSwipeRefreshLayout.setEnabled(!disable);
        }
    }

    /**
     * Returns the timeline items currently on screen, in adapter order, for the poll and ad
     * visibility reports.
     */
    private Observable<TimeLineItem> getVisibleTimeLineItems() {
        final int startHeaderIndex = 1;
        // Adapter positions include the header row, so one is subtracted and the result clamped at
        // zero; a visible header, or -1 for no visible row, both give index 0.
        final int from = Math.max(0, mLayoutManager.findFirstVisibleItemPosition() - startHeaderIndex);
        final int lastVisibleIndex = Math.max(0, mLayoutManager.findLastVisibleItemPosition() - startHeaderIndex);
        // The upper bound is exclusive, hence the +1; with an empty adapter it stays 0, so from 0
        // the range is empty. Example: positions 0 to 3 visible gives from 0, last index 2, to 3,
        // so items 0, 1 and 2 are emitted.
        final int to = lastVisibleIndex
                + (mTimeLineAdapter.getItemCount() > 0 ? 1 : 0);

        return Observable.range(from, to - from)
                .map(mTimeLineAdapter::getItem);
    }

    /**
     * Asks the aggregator for items newer than the adapter's first id; the result is not applied
     * here but reaches the list through the agregate stream subscribed in onResume.
     */
    private void loadNewer() {
        final String fromId = mTimeLineAdapter.getFirstId();

        final Observable newer = mAgregator.loadNewer(fromId);
        Objects.requireNonNull(newer);
        // materialize turns the first item, error or completion into a plain notification, so
        // firstOrError hands TimelineRefreshStopper exactly one value on the main thread even when
        // loading fails; it is disposed with the view.
        unsubscribeOnDestroyView(
                newer.materialize()
                        .firstOrError()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TimelineRefreshStopper(this))
        );
    }

    /**
     * A title stored in shared preferences wins; otherwise the feature name is used, and the
     * choice is saved in the arguments so getTitle can fall back on it.
     */
    public static TimeLineFragment newInstance(BaseAppActivity activity) {
        String defaultTitle = activity.getAppStageComponent()
                .getSharedPreferences()
                .getString(TITLE, null);

        String title = !TextUtils.isEmpty(defaultTitle) ? defaultTitle : TimeLineFeature.getFeatureName(null, activity);

        Bundle args = CommonHelpers.createStringBundle(TITLE, title);

        TimeLineFragment fragment = new TimeLineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Accessors used by the timeline callback classes.
    public static boolean setFollowUpdates(TimeLineFragment fragment, boolean followUpdates) {
        // Returns the value it was given, so a callback can set and use it in one expression.
        fragment.followUpdates = followUpdates;
        return followUpdates;
    }

    public static LinearLayoutManagerExtended getLayoutManager(TimeLineFragment fragment) {
        return fragment.mLayoutManager;
    }

    public static PublishProcessor getScrollUpdatesSubject(TimeLineFragment fragment) {
        return fragment.scrollUpdatesSubject;
    }

    public static TimeLineAdapter getTimeLineAdapter(TimeLineFragment fragment) {
        return fragment.mTimeLineAdapter;
    }

    /**
     * Asks the aggregator to refresh the content items around the visible part of the list, given
     * as the first and last item ids.
     */
    private void updateViewport() {
        // Same header offset as in getVisibleTimeLineItems; the last index is not clamped, so an
        // empty or header-only list gives a negative bound.
        final int from = Math.max(0, mLayoutManager.findFirstVisibleItemPosition() - HEADERS_COUNT);
        final int lastVisibleIndex = mLayoutManager.findLastVisibleItemPosition() - HEADERS_COUNT;
        // visible range extended by the same span below it
        final int to = Math.min(lastVisibleIndex - from + lastVisibleIndex, mTimeLineAdapter.getItemCount() - 1);

        if (to >= from) {
            List<String> ids = new ArrayList<>();
            for (int position = from; position <= to; position++) {
                TimeLineItem item = mTimeLineAdapter.getItem(position);
                // Only content items have ids worth refreshing; other rows in the range, such as
                // ads, are skipped.
                if (item instanceof AbstractTimeLineContentItem) {
                    ids.add(item.getId());
                }
            }
            // When the range starts at the top, fromId is null so the request is open toward the
            // newest items; with no content items both ids are null.
            String fromId = from == 0 || ids.isEmpty() ? null : ids.get(0);
            String toId = !ids.isEmpty() ? ids.get(ids.size() - 1) : null;
            mAgregator.updateItems(fromId, toId);
        }
    }

    @Override
    public String getScreenName() {
        return "feature-activity-stream";
    }

    /**
     * A title later written to shared preferences replaces the one frozen in the arguments at
     * creation time.
     */
    @Override
    public String getTitle(Context context) {
        BaseAppActivity baseActivity = getBaseActivity();

        if (baseActivity != null) {
            String defaultTitle = baseActivity.getAppStageComponent()
                    .getSharedPreferences()
                    .getString(TITLE, null);

            if (!TextUtils.isEmpty(defaultTitle)) {
                return defaultTitle;
            }
        }

        return getArguments().getString(TITLE);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void notifyPollUpdated(final PollItemViewHolder holder, final QuickPollTimeLineItem item) {

        // The transition is built from the layout manager, and it must exist before animateTo so
        // the view changes animateTo makes are captured.
        final TransitionSet transitionSet = PollAnimationHelper.createTransition(
                mLayoutManager
        );

        // The dataset is told about the new poll state only when the transition ends, so the
        // stored item changes after the animation has played, not during it.
        transitionSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(Transition transition) {
                mPollsReactiveDataset.updateItem(item);
            }
        });

        // beginDelayedTransition records the current layout, then animates the changes that
        // holder.animateTo makes just after it.
        TransitionManager.beginDelayedTransition(mRecyclerView, transitionSet);

        holder.animateTo(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult, data = %s", data);

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_IMAGE:
                // Only a successful pick that returned a URI opens the send-message screen; a
                // cancelled pick is ignored.
                if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                    getBaseActivity().switchContent(SendMessageFragment.newInstance(data.getData()));
                }
                break;
            case REQUEST_CODE_SOCIAL_AUTH:
                // A cancelled connect also names its network; handling it moves the pending
                // cross-post on, so CrossPostConnectConsumer does not reopen the same network.
                if (data != null) {
                    final SocialNetwork network = (SocialNetwork) data.getSerializableExtra("connected_social_network");
                    mLocalTimelineManager.crossPostPendingPostTo(network);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter and the subscriptions here belong to the fragment, not its view, so they
        // survive view re-creation and end only in onDestroy.
        super.onCreate(savedInstanceState);

        mKeenHelper.reportViewTimeline();

        mTimeLineAdapter = new TimeLineAdapter(this);

        // Errors become an empty optional, so a failed attendee lookup clears the adapter's
        // attendee id to null instead of ending the stream.
        unsubscribeOnDestroy(
                userAttendeeProvider.attendeeObservable()
                        .map(AttendeeIdMapper.instance)
                        .onErrorReturn(ErrorToEmptyOptional.INSTANCE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(optionalId -> {
                            mTimeLineAdapter.setMyAttendeeId(optionalId.orElse(null));
                        })
        );

        // Empty labels are filtered out, so TimelineTitleConsumer only ever receives a non-empty
        // title.
        unsubscribeOnDestroy(
                appSettingsProvider.hubSettingsUpdates()
                        .map(TimelineLabelMapper.INSTANCE)
                        .filter(NonEmptyStringPredicate.INSTANCE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TimelineTitleConsumer(this))
        );
    }

    @Override
    public void onDestroyView() {
        // Removes every scroll listener from the recycler view, mStateUpdateListener included,
        // before the view is torn down.
        mRecyclerView.clearOnScrollListeners();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // debounce lets a burst of aggregator emissions through only after 200 ms of quiet, so the
        // list is swapped once for the latest set; hidden items are filtered with the adapter's
        // custom store before delivery.
        unsubscribeOnPause(
                mAgregator.agregate()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map(items -> TimeLineAgregator.filterHidden(items, mTimeLineAdapter.getCustomStore()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(this::onTimelineItemsArrived,
                                TimelineAggregateErrorLogger.INSTANCE
                        )
        );

        // First tick after 2 seconds, then one every 60 seconds, each calling loadNewer on the
        // main thread while the fragment is resumed.
        unsubscribeOnPause(
                Observable.interval(2, 60, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> loadNewer())
        );

        // The supplier re-reads the visible rows each time it is called, so every report sees the
        // current scroll position; polls and ads are reported separately by type.
        unsubscribeOnPause(
                RxUtils.visibleScrollableItems(
                        scrollUpdates,
                        () -> getVisibleTimeLineItems()
                                .ofType(QuickPollTimeLineItem.class))
                        .subscribe(
                                new QuickPollReporter(this),
                                PollReportErrorLogger.INSTANCE)
        );

        unsubscribeOnPause(
                RxUtils.visibleScrollableItems(
                        scrollUpdates,
                        () -> getVisibleTimeLineItems()
                                .ofType(Advertisement.class))
                        .subscribe(
                                new AdsViewReporter(this),
                                AdsReportErrorConsumer.INSTANCE)
        );

        // mLayoutManager is set in onViewCreated, which runs before onResume, so the viewport can
        // be refreshed right away on return.
        updateViewport();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLayoutManager = new LinearLayoutManagerExtended(getActivity());
        // Lets the layout manager recycle its child views when the RecyclerView is detached.
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.bottom += mItemsMargin;
                    }
                }
        );

        // Pending cross-posts reach CrossPostConnectConsumer on the main thread; onActivityResult
        // later moves them on with the network returned from REQUEST_CODE_SOCIAL_AUTH.
        unsubscribeOnDestroyView(
                mLocalTimelineManager.getPendingCrossPost()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CrossPostConnectConsumer(this))
        );

        // Each failed-actions update rebuilds the failed-post rows, redraws the whole adapter and
        // asks for a fresh viewport.
        unsubscribeOnDestroyView(
                mLocalTimelineManager.getFakeUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(failedActions -> {
                            updateFailedPosts(failedActions);
                            mTimeLineAdapter.notifyDataSetChanged();
                            updateViewport();
                        })
        );

        // The spinner stays until onTimelineItemsArrived switches to CONTENT on the first batch.
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        Toolbar toolbar = getBaseActivity().getToolbar();

        LinearLayout addon = new LinearLayout(getActivity());

        // Without a toolbar there is no hiding listener, no padding row and no custom refresh
        // offset; the header row then holds only the HeaderView.
        if (toolbar != null) {
            mFailedPostsLayout.setPadding(
                    ZERO_VALUE,
                    toolbar.getHeight(),
                    ZERO_VALUE,
                    ZERO_VALUE
            );
            toolbar.setTranslationY(ZERO_VALUE);

            int actionBarSize = Utils.getActionBarSize(getActivity());
            float dp = 64;
            // Example: at density 2.0, 64 dp is 128 px, so with a 112 px action bar the refresh
            // spinner travels from 112 to 240 px.
            float px = dp * getResources().getDisplayMetrics().density;

            mSwipeRefreshLayout.setProgressViewOffset(
                    true,
                    actionBarSize,
                    (int) (px + actionBarSize)
            );

            addon.setOrientation(LinearLayout.VERTICAL);
            // The padding view comes first in the header row so the first content begins below the
            // toolbar.
            addon.addView(Utils.createToolbarPaddingView(getActivity()));

            mStateUpdateListener
                    = new ToolbarsStateUpdateListener(toolbar, actionBarSize);

            mRecyclerView.addOnScrollListener(mStateUpdateListener);

            // On view destruction the toolbar is shown again and the hiding listener removed, so a
            // hidden toolbar is not left behind for other screens.
            unsubscribeOnDestroyView(
                    Disposable.fromRunnable(
                            () -> {
                                toolbar.setTranslationY(ZERO_VALUE);
                                mRecyclerView.removeOnScrollListener(mStateUpdateListener);
                            }
                    )
            );
        }

        HeaderView headerView = new HeaderView(getActivity());
        addon.addView(headerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The single addon view here is the one header HEADERS_COUNT accounts for.
        mRecyclerView.setAdapter(
                new HeaderViewAdapter<>(Collections.singletonList(addon), mTimeLineAdapter)
        );

        // combineLatest emits only after both the stage config and the appearance state have
        // emitted at least once, then on every change of either.
        this.unsubscribeOnDestroyView(
                Observable.combineLatest(
                        configProvider.appStageConfigUpdates(),
                        RxUtils.asObservable(appearanceCursor),
                        Pair::create)
                        .subscribe(new HeaderContentUpdater(this, headerView))
        );

        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // Null bounds ask the aggregator to update without a fromId/toId range, unlike
                    // updateViewport's bounded request.
                    mAgregator.updateItems(null, null);
                    loadNewer();
                    configsProvider.reload();
                    appSettingsProvider.reload();
                }
        );

        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.appearance_light_blue,
                R.color.appearance_green,
                R.color.appearance_yellow,
                R.color.appearance_red);

        // The subscriber is the emitter source of the stream; zero counts are filtered out and
        // throttleFirst passes at most one event per 5 seconds, so scrolling refreshes the
        // viewport no more often than that.
        final TimeLineScrollSubscriber scrollSubscriber = new TimeLineScrollSubscriber(this);
        unsubscribeOnDestroyView(
                new ObservableCreate<>(scrollSubscriber)
                        .filter(ZeroCountFilter.instance)
                        .throttleFirst(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(item -> updateViewport()));

        unsubscribeOnDestroyView(
                mTimeLineAdapter.getUpdatesRequests()
                        .subscribe(updateRequest -> {
                                    // Only VIEWPORT requests are acted on; any other request type
                                    // is ignored here.
                                    if (updateRequest == BaseSocialContentAdapter.UpdateRequest.VIEWPORT) {
                                        updateViewport();
                                    }
                                }
                        ));

        // After restoring from saved state, the viewport is refreshed without waiting for a scroll
        // or the next resume.
        if (savedInstanceState != null) {
            updateViewport();
        }

        unsubscribeOnDestroyView(
                userProfileProvider.profileUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProfileBadgeConsumer(this),
                                ProfilePhotoErrorLogger.instance)
        );

        unsubscribeOnDestroyView(
                RxUtils.asObservable(appColorsCursor)
                        .subscribe(new NewItemsColorizer(this))
        );
    }

    public void scrollToTop() {
        // Position zero is the header row, so this shows the very top; the toolbars are also
        // brought back and the hiding offset reset.
        mLayoutManager.scrollToPosition(ZERO_VALUE);
        if (mStateUpdateListener != null) {
            mStateUpdateListener.showToolbars();
        }
    }

    @OnClick(R.id.timeline_post_message)
    public void sendMessage() {
        // Without a network an alert is shown and nothing else runs; otherwise SendMessageAction
        // goes through loginedAction and its disposable lasts until onDestroy.
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
            return;
        }
        unsubscribeOnDestroy(
                mFlowUtils.loginedAction(new SendMessageAction(this), getBaseActivity()));
    }

    @OnClick(R.id.post_message_icon)
    public void sendPhoto() {
        if (!Utils.isNetworkAvailable(getActivity())) {
            Utils.showAlert(getActivity(), getString(R.string.alert), getString(R.string.no_internet_connection));
            return;
        }

        unsubscribeOnDestroy(
                mFlowUtils.loginedAction(() -> {

                                    // The camera screen opens with a slide-up transition and
                                    // REQUEST_IMAGE, the code onActivityResult uses to route the
                                    // chosen image.
                                    SwitcherParams params = SwitcherParams.create(
                                            ContentTypes.CAMERA,
                                            Empty.create(),
                                            ActivityTransitionsKt.slideUp(TransitionPresets.create()),
                                            REQUEST_IMAGE
                                    );

                                    contentSwitcher().switchContent(params);
                                }
                                , getBaseActivity()
                        )
        );
    }

    /**
     * Moves the toolbar, the new-items button and the failed-post rows up together in step with
     * scrolling, then snaps them fully shown or hidden when scrolling stops.
     */
    public class ToolbarsStateUpdateListener
            extends RecyclerView.OnScrollListener {

        public Toolbar toolbar;
        public int toolbarHeight;
        /**
         * scrolledTotal value at which the bars are fully shown; offsets are measured from it.
         */
        public int scrollBaseline = ZERO_VALUE;
        public int scrollState = ZERO_VALUE;
        /**
         * Fraction of the toolbar height currently hidden, from 0 (shown) to 1 (hidden).
         */
        public float toolbarOffset = ZERO_VALUE;
        /**
         * Sum of all vertical scroll deltas since the listener was attached; it is never reset.
         */
        public int scrolledTotal;

        public ToolbarsStateUpdateListener(Toolbar toolbar, int toolbarHeight) {
            this.toolbar = toolbar;
            this.toolbarHeight = toolbarHeight;
        }

        public void showToolbars() {
            toolbar.animate().translationY(ZERO_VALUE);
            mNewItemsButton.animate().translationY(ZERO_VALUE);
            mFailedPostsLayout.animate().translationY(ZERO_VALUE);
            toolbarOffset = ZERO_VALUE;
            // Moving the baseline to the current total means further downward scroll starts hiding
            // again from zero.
            scrollBaseline = scrolledTotal;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            scrollState = newState;

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Hides only when at least half hidden and the list has scrolled at least one
                // toolbar height. Example: height 100, offset 0.6 and total 80 shows the bars
                // again because 80 < 100.
                if (toolbarOffset >= 0.5 && scrolledTotal >= toolbarHeight) {
                    toolbar.animate().translationY(-toolbarHeight);
                    mNewItemsButton.animate().translationY(-toolbarHeight);
                    mFailedPostsLayout.animate().translationY(-toolbarHeight);
                    toolbarOffset = 1;
                    // Baseline one height below the total keeps offset at 1, so scrolling back up
                    // starts revealing immediately.
                    scrollBaseline = scrolledTotal - toolbarHeight;
                } else {
                    showToolbars();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrolledTotal += dy;
            // Example: height 100 and baseline 0 gives offset 0.4 at total 40; at 150 it clamps to
            // 1 and the baseline becomes 50, so scrolling up 30 to 120 gives 0.7 and the bars
            // begin to return at once.
            float offset = ((float) scrolledTotal - scrollBaseline) / toolbarHeight;

            offset = Math.max(ZERO_VALUE, Math.min(1, offset));
            toolbarOffset = offset;

            if (toolbarOffset == 1) {
                scrollBaseline = (scrolledTotal - toolbarHeight);
            } else if (toolbarOffset == ZERO_VALUE) {
                scrollBaseline = scrolledTotal;
            }

            // Views follow the finger only while dragging; during a fling the offset is tracked
            // but applied only by the snap in onScrollStateChanged.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                toolbar.setTranslationY(-(toolbarOffset * toolbarHeight));
                mNewItemsButton.setTranslationY(-(toolbarOffset * toolbarHeight));
                mFailedPostsLayout.setTranslationY(-(toolbarOffset * toolbarHeight));
            }
        }
    }

    public void updateFailedPosts(List<FailedAction> failed) {
        // Cleared before the activity check, so a detached fragment is left with no stale rows; an
        // empty list also leaves it empty.
        mFailedPostsLayout.removeAllViews();

        if (getActivity() == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (FailedAction action : failed) {
            try {
                View item = inflater.inflate(R.layout.adapter_item_failed_post,
                        mFailedPostsLayout,
                        false);
                TextView textView = (TextView) item.findViewById(R.id.text);
                ImageView cancelButton = (ImageView) item.findViewById(R.id.btn_cancel);

                textView.setText(action.text);
                // Tapping the text gets FailedActionRetryListener and the cancel icon gets
                // FailedActionCancelClickListener, each bound to this row's action.
                textView.setOnClickListener(new FailedActionRetryListener(action));
                cancelButton.setOnClickListener(new FailedActionCancelClickListener(action));

                mFailedPostsLayout.addView(item);
            } catch (Exception e) {
                Timber.w(e, "Can not add failed post");
            }
        }
    }

    @Override
    public Observable<QuickPollTimeLineItem> updatePoll(String pollId) {
        // Loads every timeline poll and emits the first whose id matches; if none matches,
        // firstOrError ends with a NoSuchElementException.
        return
                rpcApi.pollsForTimeline()
                        .flatMapObservable(PollsItemsFunction.INSTANCE)
                        .filter(new QuickPollIdMatcher(pollId))
                        .firstOrError()
                        .toObservable();
    }

    public void onTimelineItemsArrived(List<TimeLineItem> items) {
        Timber.d("Poll: New timeline items arrived, size = %d", items.size());
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        AppStageConfig config = configProvider.getAppStageConfig();
        // Past sessions are flagged only when both the config and its data are present and the
        // schedule rule says so.
        boolean shouldIndicate = config != null
                && config.data() != null
                && ScheduleUtils.shouldIndicatePastSessions(config.data());

        if (followUpdates) {
            mTimeLineAdapter.swap(items, shouldIndicate);

            scrollToTop();

            mNewItemsButton.setVisibility(View.INVISIBLE);
        } else {
            // This is a raw adapter position, header included, so the restored targetPosition
            // below is an adapter position too.
            final int firstVisibleItemPos = mLayoutManager.findFirstVisibleItemPosition();
            int targetPosition = firstVisibleItemPos;
            boolean anchorsFound = false;

            if (mTimeLineAdapter.getItemCount() > ZERO_VALUE) {
                String firstId = mTimeLineAdapter.getItem(ZERO_VALUE).getId();
                // Anchor is the first visible content item; its id is then searched for in the new
                // list to keep the reader's place.
                final int anchorIndex = Math.max(firstVisibleItemPos - HEADERS_COUNT, ZERO_VALUE);
                String targetId = mTimeLineAdapter.getItem(anchorIndex).getId();

                final List<TimeLineItem> filtered
                        = TimeLineAgregator.filterHidden(items, mTimeLineAdapter.getCustomStore());

                for (int position = ZERO_VALUE; position < filtered.size(); position++) {
                    TimeLineItem item = filtered.get(position);

                    if (item.getId() != null && item.getId().equals(targetId)) {
                        // Example: first visible position 5 gives anchor index 4; finding the
                        // anchor at index 7 in the new list moves targetPosition to 5 + 3 = 8.
                        targetPosition += position - anchorIndex;
                        break;
                    }
                }
                final int itemsToShow = 1;
                // Searching from index 1 means the old top item counts as found only when at least
                // one new item now sits above it, which is the case that offers the new-items
                // button.
                for (int position = itemsToShow; position < filtered.size(); position++) {
                    TimeLineItem item = filtered.get(position);

                    if (item.getId() != null && item.getId().equals(firstId)) {
                        anchorsFound = true;
                        break;
                    }
                }
            }

            View firstView = mLayoutManager.getChildAt(0);
            // Child 0 is the first attached view, so its top keeps the pixel offset of the row
            // being restored.
            int topOffset = firstView == null ? ZERO_VALUE : firstView.getTop();

            if (anchorsFound) {
                mNewItemsButton.setVisibility(View.VISIBLE);
                // The list is not swapped yet; the click applies this batch, and a later batch
                // replaces the listener with its own items.
                mNewItemsButton.setOnClickListener(
                        v -> {
                            mTimeLineAdapter.swap(items, shouldIndicate);

                            scrollToTop();

                            mNewItemsButton.setVisibility(View.INVISIBLE);
                        }
                );
            } else {
                mTimeLineAdapter.swap(items, shouldIndicate);
                // Clamped because the anchor may have moved above the start of the list.
                if (targetPosition < ZERO_VALUE) {
                    targetPosition = ZERO_VALUE;
                }
                mLayoutManager.scrollToPositionWithOffset(targetPosition, topOffset);
                mNewItemsButton.setVisibility(View.INVISIBLE);
            }
        }
        // Runs on every branch, so the refresh indicator stops whenever a batch arrives.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
