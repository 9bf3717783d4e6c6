/*
 * Stops the pull-to-refresh spinner on the post details screen once new details arrive; the
 * details themselves are ignored.
 */
package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.functions.Consumer;

public final class StopRefreshHandler implements Consumer<TimelineDetails> {

    public final PostDetailsFragment fragment;

    public StopRefreshHandler(PostDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(TimelineDetails timelineDetails) {
        this.fragment.pullToRefresh.setRefreshing(false);
    }
}
