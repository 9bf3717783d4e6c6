/*
 * Shows sponsored posts as a timeline list with pull-to-refresh. A BehaviorSubject of refresh
 * signals drives every load: a swipe and the adapter's own update requests both push a signal.
 * switchMap passes each signal through SponsoredAdsFunction, and the item list that comes back is
 * swapped into the adapter on the main thread. An adapter data observer switches the progress
 * layout between content and empty. Each observer and subscription made in onViewCreated is
 * disposed when the view is destroyed, while the adapter lives from onCreate onward.
 */
package com.brivivel.android.app.fragments.guide;

import io.reactivex.rxjava3.disposables.Disposable;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.guide.handlers.SponsoredAdsFunction;
import app.guide.handlers.UpdateRequestNotificationFunction;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.adapters.timeline.SocialAdapterContainer;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;
import com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxNotification;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.ProgressLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class SponsoredPostsFragment extends BaseAppFragment implements ParametrizedFragment, AppStageInjectable, SocialAdapterContainer {

    private TimeLineAdapter postsAdapter;
    /**
     * Starts with a value, so the subscription made in onViewCreated gets a signal at once and
     * loads the list without any user action.
     */
    private BehaviorSubject<RxNotification> updates = BehaviorSubject.createDefault(RxNotification.NOTIFICATION);

    public static final int ZERO = 0;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_layout)
    public ProgressLayout progressLayout;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Both fields are filled through injectMembers; the refresh listener calls
     * sponsorAdsReactiveDataset, so it must be set before the first swipe.
     */
    public TimeLineAgregator timeLineAgregator;
    public SponsorAdsReactiveDataset sponsorAdsReactiveDataset;

    @Override
    public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_sponsored_posts;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.sponsored_posts_title);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate rather than onViewCreated, so it outlives a recreated view, and
        // filterHidden depends on it existing.
        postsAdapter = new TimeLineAdapter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.appearance_light_blue, R.color.appearance_light_blue, R.color.appearance_light_blue, R.color.appearance_light_blue);
        // A swipe both asks for a reload through the subject and starts a dataset update, whose
        // result is dropped by the no-op subscriber.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            updates.onNext(RxNotification.NOTIFICATION);
            sponsorAdsReactiveDataset.update().subscribe(RxUtils.nop());
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(postsAdapter);

        // Only onChanged is overridden, so whole-set change notifications update the state and
        // item-range notifications do not.
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // An empty adapter shows the empty state; for example, 0 items gives EMPTY and 3
                // items gives CONTENT.
                progressLayout.switchState((postsAdapter.getItemCount() > 0) ? ProgressLayout.State.CONTENT : ProgressLayout.State.EMPTY);
            }
        };
        postsAdapter.registerAdapterDataObserver(observer);
        // Unregistering is wrapped as a Disposable so it is undone with the other view-scoped
        // subscriptions and is not left attached to an adapter that outlives the view.
        unsubscribeOnDestroyView(Disposable.fromRunnable(() -> {
            postsAdapter.unregisterAdapterDataObserver(observer);
        }));
        unsubscribeOnDestroyView(
                postsAdapter.getUpdatesRequests()
                        .map(UpdateRequestNotificationFunction.INSTANCE)
                        .subscribe(notification -> updates.onNext((RxNotification) notification))
        );

        unsubscribeOnDestroyView(updates
                .switchMap(new SponsoredAdsFunction(this)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Stops the refresh spinner whether the load came from a swipe or from the
                    // initial signal.
                    swipeRefreshLayout.setRefreshing(false);
                    // The items are copied into a new list before being handed to the adapter.
                    postsAdapter.swap(new ArrayList<>((List) items));
                }));
    }

    /**
     * Delegates to the aggregator's static filter, using the adapter's custom store to decide
     * which items are hidden.
     */
    public List filterHidden(List items) {
        return TimeLineAgregator.filterHidden(items, postsAdapter.getCustomStore());
    }

    @Override
    public void disableSwipeToRefresh(boolean disable) {

    }

    @Override
    public Observable<QuickPollTimeLineItem> updatePoll(String pollId) {
        // Sponsored posts take no poll updates, so this returns the empty observable.
        return Observable.empty();
    }

    @Override
    public void notifyPollUpdated(PollItemViewHolder holder, QuickPollTimeLineItem item) {

    }
}
