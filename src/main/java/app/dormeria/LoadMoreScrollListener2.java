/*
 * Watches a RecyclerView for the moment a downward scroll comes to rest at the end of the
 * timeline, then emits an older-than cursor through the emitter to ask for the next page.
 * onScrolled records the direction of the latest scroll step and onScrollStateChanged reads it
 * once scrolling stops, so the two callbacks share the scrollingDown flag.
 */
package app.dormeria;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.model.AttendeeActivityItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.core.ObservableEmitter;

public class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {
    public final DormeRiaFragment fragment;
    public final ObservableEmitter<Optional<String>> emitter;
    /**
     * True only if the most recent onScrolled step moved down; a dy of zero or less sets it false.
     */
    public boolean scrollingDown = false;

    public LoadMoreScrollListener2(DormeRiaFragment fragment, ObservableEmitter<Optional<String>> emitter) {
        this.fragment = fragment;
        this.emitter = emitter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Bottom test: with 20 items, a last visible position of 19 passes and 18 does not.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && DormeRiaFragment.layoutManagerOf(fragment).findLastVisibleItemPosition() >= DormeRiaFragment.timelineAdapterOf(fragment).getItemCount() - 1) {
            // bottom reached
            if (scrollingDown) {
                String olderThanId = null;
                int i = DormeRiaFragment.timelineAdapterOf(fragment).getItemCount();
                // Walks backward from the last item to find the newest AttendeeActivityItem,
                // skipping other timeline items after it; e.g. if items 19 and 18 are other kinds
                // and 17 is an activity item, 17's id becomes the cursor.
                while (--i >= 0) {
                    TimeLineItem item = DormeRiaFragment.timelineAdapterOf(fragment).getItem(i);
                    if (item instanceof AttendeeActivityItem) {
                        olderThanId = item.getId();
                        break;
                    }
                }
                // Emits even when no activity item was found, as an empty Optional rather than
                // null.
                emitter.onNext(Optional.ofNullable(olderThanId));
                return;
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrollingDown = dy > 0;
    }
}
