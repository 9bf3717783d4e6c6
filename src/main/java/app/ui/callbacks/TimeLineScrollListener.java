/*
 * Scroll listener for the timeline list that sends every scroll-state change into an Rx emitter.
 * It also loads older posts when a downward scroll comes to rest at the end of the list.
 * onScrolled keeps the direction flag and the follow-updates state current, and the load callbacks
 * reset the gating fields.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.utils.rx.RxNotification;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.TimeUnit;

public class TimeLineScrollListener extends RecyclerView.OnScrollListener {
    /**
     * True while a load-older request is in flight; LoadCompleteAction clears it after the request
     * ends.
     */
    public boolean isLoadingOlder;
    public boolean isScrollingDown = false;
    /**
     * Time in millis of the last delivered load result. Starting at 0 lets the first load pass the
     * 3-second check.
     */
    public long lastLoadTime = 0;
    public final ObservableEmitter mEmitter;
    public final TimeLineFragment mFragment;

    public TimeLineScrollListener(TimeLineFragment fragment, ObservableEmitter emitter) {
        this.mFragment = fragment;
        this.mEmitter = emitter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Once the emitter is disposed, state changes are neither emitted nor used to trigger
        // loading.
        if (!this.mEmitter.isDisposed()) {
            this.mEmitter.onNext(Integer.valueOf(newState));
            // State 0 is RecyclerView's idle state, so this logs when a downward scroll stops.
            if (this.isScrollingDown && newState == 0) {
                Logbook.logTimelineScrollingFinish(this.mFragment.getBaseActivity());
            }
            // Load older items once scrolling down stops at the end, at most once every 3 seconds
            if (newState == 0 && TimeLineFragment.getLayoutManager(this.mFragment).findLastVisibleItemPosition() >= TimeLineFragment.getTimeLineAdapter(this.mFragment).getItemCount() - 1 && this.isScrollingDown && !this.isLoadingOlder && this.lastLoadTime + 3000 < System.currentTimeMillis()) {
                // Example: with 20 items, last visible position 19, no load in flight and the last
                // result 5 s ago, stopping a downward scroll starts a request from the last item's
                // id.
                String itemPos = TimeLineFragment.getTimeLineAdapter(this.mFragment).getLastId();
                this.isLoadingOlder = true;
                if (TimeLineFragment.getLayoutManager(this.mFragment).findLastCompletelyVisibleItemPosition() == TimeLineFragment.getTimeLineAdapter(this.mFragment).getItemCount()) {
                    this.mFragment.mSwipeRefreshLayout.setRefreshing(true);
                }
                // Results are debounced by 2 seconds and observed on the main thread. Each
                // delivered item stamps lastLoadTime, errors go to the logger, and the
                // subscription is bound to the fragment's view lifetime.
                this.mFragment.unsubscribeOnDestroyView(this.mFragment.mAgregator.loadOlder(itemPos).debounce(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new LoadCompleteAction(this)).subscribe(new ScrollTimestampConsumer(this), TimelineLoadErrorLogger.INSTANCE));
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Follow-updates stays on only while position 0 is completely visible.
        TimeLineFragment.setFollowUpdates(this.mFragment, TimeLineFragment.getLayoutManager(this.mFragment).findFirstCompletelyVisibleItemPosition() == 0);
        TimeLineFragment.getScrollUpdatesSubject(this.mFragment).onNext(RxNotification.NOTIFICATION);
        // Any scroll with a dy of zero or less clears the flag.
        this.isScrollingDown = dy > 0;
    }
}
