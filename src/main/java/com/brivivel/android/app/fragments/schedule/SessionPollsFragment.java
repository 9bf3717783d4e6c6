/*
 * Lists the polls of one session in a RecyclerView with pull-to-refresh and reports which poll
 * items are visible on screen. Reloads run through the updates subject: pull-to-refresh, adapter
 * update requests and the subject's seeded first value all feed into a switchMap over
 * SessionPollsFunction, and the results arrive on the main thread as Notifications in
 * handleUpdate, which swaps the adapter data or reports an error. Visibility reporting runs
 * through the scrolls processor: each scroll, plus one initial tick on resume, recomputes the
 * visible QuickPollTimeLineItems and hands them to PollViewReportConsumer. The adapter is created
 * in onCreate and the layout manager in onViewCreated; onResume depends on both already existing.
 */
package com.brivivel.android.app.fragments.schedule;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import app.schedule.actions.PollsItemsMapper;
import app.schedule.actions.PollReportErrorConsumer;
import app.schedule.actions.PollIdFilter;
import app.schedule.actions.UpdateRequestMapper;
import app.schedule.actions.SessionPollsFunction;
import app.schedule.actions.PollViewReportConsumer;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.PollAnimationHelper;
import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;
import com.brivivel.android.app.widget.recyclerview.LinearLayoutManagerExtended;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableConcatArray;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableJust;
import io.reactivex.rxjava3.processors.PublishProcessor;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import javax.inject.Inject;

import org.reactivestreams.Publisher;

public class SessionPollsFragment
        extends BaseAppFragment
        implements AppStageInjectable, SocialAdapterContainer {

    /**
     * Zero, used both as the lowest clamped item position and as the threshold for "adapter has
     * items".
     */
    public final static int DEFAULT_INDEX = 0;

    /**
     * Filled from the "sessionId" argument by SessionPollsFragmentBuilder.injectArguments; used to
     * fetch polls and in the load-failure message.
     */
    public String sessionId;

    @BindDimen(R.dimen.timeline_margin)
    public int mItemsMargin;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    public ProgressLayout mProgressLayout;
    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeLayout;

    @Inject
    public RpcApi rpcApi;
    @Inject
    public TimelinePollsReactiveDataset mPollsReactiveDataset;
    @Inject
    public KeenHelper mKeenHelper;

    private LinearLayoutManagerExtended mLayoutManager;
    private TimeLineAdapter mSessionPollsAdapter;
    /**
     * Seeded with one notification, so each new subscriber, such as the one in every
     * onViewCreated, receives a value immediately and starts a load without any user action.
     */
    private BehaviorSubject<RxNotification> updates = BehaviorSubject.createDefault(RxNotification.NOTIFICATION);
    /**
     * Does not replay, so scroll events that happen while nobody is subscribed are lost; onResume
     * therefore puts an initial notification in front of it.
     */
    private PublishProcessor<RxNotification> scrolls = PublishProcessor.create();

    public static SessionPollsFragment
    newInstance(String sessionId) {
        return new SessionPollsFragmentBuilder(sessionId).build();
    }

    @Override
    public String
    getTitle(Context context) {
        return context.getString(R.string.session_polls);
    }

    @Override
    public void
    injectMembers(AppStageComponent stageComponent) {
        stageComponent.inject(this);
    }

    @Override
    public int
    getLayoutResource() {
        return R.layout.fragment_session_polls;
    }

    /**
     * Deliberately empty, so swipe-to-refresh stays enabled no matter what the adapter requests.
     */
    @Override
    public void
    disableSwipeToRefresh(boolean b) { }

    /**
     * The delayed transition is started before the holder changes so that the layout change is
     * animated; the dataset is then updated so the new poll state is kept beyond this view holder.
     */
    @Override
    public void
    notifyPollUpdated(PollItemViewHolder holder, QuickPollTimeLineItem item) {
        TransitionSet transitionSet = PollAnimationHelper.createTransition(mLayoutManager);
        TransitionManager.beginDelayedTransition(mRecyclerView, transitionSet);
        holder.animateTo(item);
        mPollsReactiveDataset.updateItem(item);
    }

    /**
     * Fetches every poll of this fragment's session and keeps the first one that passes
     * PollIdFilter built from s; if none matches, firstOrError emits an error instead of
     * completing empty.
     */
    @Override
    public Observable<QuickPollTimeLineItem>
    updatePoll(String s) {
        return rpcApi.pollsForSession(sessionId)
                .flatMapObservable(PollsItemsMapper.INSTANCE)
                .filter(new PollIdFilter(s)).firstOrError().toObservable();
    }

    /**
     * {@link BaseAppFragment} methods
     */

    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here rather than with the view, so it outlives a view recreation
        // and keeps its items; onViewCreated relies on this when it checks getItemCount.
        mSessionPollsAdapter = new TimeLineAdapter(this);
    }

    @Override
    public void
    onResume() {
        super.onResume();
        // scroll events, starting with one initial notification
        RxNotification notification = RxNotification.NOTIFICATION;
        // Repeats the null check that Flowable.just performs, because the FlowableJust constructor
        // is called directly.
        Objects.requireNonNull(notification, "item is null");
        Publisher[] publishers = {new FlowableJust<>(notification), scrolls};
        // Tied to pause, so the subscription is rebuilt on every resume and reporting stops while
        // the fragment is paused.
        unsubscribeOnPause(
                RxUtils.visibleScrollableItems(
                        new FlowableConcatArray<>(publishers, false),
                        () -> {
                            // The layout manager returns -1 when nothing is laid out, and max
                            // clamps that to 0.
                            final int firstItem = Math.max(DEFAULT_INDEX, mLayoutManager.findFirstVisibleItemPosition());
                            final int lastItem = Math
                                    .max(DEFAULT_INDEX, mLayoutManager.findLastVisibleItemPosition());
                            // With items, the count is last - first + 1; for example first 2 and
                            // last 5 give range(2, 4), which is positions 2 to 5. With an empty
                            // adapter both positions clamp to 0 and the count is 0, so nothing is
                            // emitted. ofType then drops every item that is not a poll.
                            return Observable.range(firstItem, lastItem - firstItem + (mSessionPollsAdapter.getItemCount() > DEFAULT_INDEX ? 1 : DEFAULT_INDEX))
                                .map(mSessionPollsAdapter::getItem)
                                .ofType(QuickPollTimeLineItem.class);
                        })
                        .subscribe(new PollViewReportConsumer(this), PollReportErrorConsumer.INSTANCE));
    }

    @Override
    public void
    onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutManager = new LinearLayoutManagerExtended(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mSwipeLayout.setColorSchemeResources(
                R.color.appearance_light_blue, R.color.appearance_light_blue,
                R.color.appearance_light_blue, R.color.appearance_light_blue);
        // If the adapter already holds items, for example after the view was recreated, the
        // content shows at once; otherwise a progress indicator shows until the first update
        // arrives.
        mProgressLayout.switchState(mSessionPollsAdapter.getItemCount() > DEFAULT_INDEX
                ? ProgressLayout.State.CONTENT : ProgressLayout.State.PROGRESS);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void
            getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds the margin below every item, including the last one.
                outRect.bottom += mItemsMargin;
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void
            onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll callback emits one tick, which drives the visibility pass subscribed
                // in onResume.
                scrolls.onNext(RxNotification.NOTIFICATION);
            }
        });

        mRecyclerView.setAdapter(mSessionPollsAdapter);

        mSwipeLayout.setOnRefreshListener(() -> updates.onNext(RxNotification.NOTIFICATION));

        // Update requests from the adapter feed the same updates subject as pull-to-refresh, so
        // they share a single reload pipeline.
        unsubscribeOnDestroyView(
                mSessionPollsAdapter.getUpdatesRequests()
                        .map(UpdateRequestMapper.INSTANCE)
                        .subscribe(notification -> updates.onNext((RxNotification) notification)));

        // switchMap drops an in-flight load when a newer trigger arrives; observeOn is needed
        // because handleUpdate touches views.
        unsubscribeOnDestroyView(
                updates.switchMap(new SessionPollsFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notification -> handleUpdate((Notification) notification)));
    }

    /**
     * Set appropriate state for {@link ProgressLayout}
     * and updates data set for {@link TimeLineAdapter}.
     */
    public void
    handleUpdate(Notification notification) {
        // The spinner and the progress state are reset for every notification, including errors,
        // so the screen never stays stuck loading.
        mSwipeLayout.setRefreshing(false);
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        // A non-null value means an onNext notification; its collection is copied into a new list
        // before the swap. A completion notification matches neither branch and only resets the
        // state.
        if (notification.getValue() != null) {
            mSessionPollsAdapter.swap(new ArrayList<>((Collection) notification.getValue()));
        } else if (notification.isOnError()) {
            // Hands the error, a user-facing message and a log format with the session id to
            // Utils.userError.
            Utils.userError(getActivity(), notification.getError(), getString(R.string.unable_to_update_polls), "session polls load failed for %s", sessionId);
        }
    }
}
