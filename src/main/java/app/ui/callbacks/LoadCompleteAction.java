/*
 * Completion action for the timeline's load-older request that clears the loading flag, so later
 * scrolls may load again, and hides the refresh spinner.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Action;

public final class LoadCompleteAction implements Action {
    public final TimeLineScrollListener listener;

    public LoadCompleteAction(TimeLineScrollListener timeLineScrollListener) {
        this.listener = timeLineScrollListener;
    }

    @Override
    public void run() {
        // This runs on both success and error, because it is attached with doAfterTerminate.
        this.listener.isLoadingOlder = false;
        this.listener.mFragment.mSwipeRefreshLayout.setRefreshing(false);
    }
}
