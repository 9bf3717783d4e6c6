/*
 * Logs a debug line when a quick poll submission completes, naming the position and item id
 * captured at construction. The result it receives is not used.
 */
package app.timeline;

import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class QuickPollSubmitConsumer implements Consumer {

    public final int position;
    public final QuickPollTimeLineItem item;

    public QuickPollSubmitConsumer(int position, QuickPollTimeLineItem item) {
        this.position = position;
        this.item = item;
    }

    @Override
    public final void accept(Object result) {
        int position = this.position;
        QuickPollTimeLineItem item = this.item;
        String TAG = PollItemViewHolder.PREFIX;
        // The int position fills the %d placeholder, so position 3 is logged as 3.
        Timber.d("Submitted quick poll item %d for %s", position, item.id);
    }
}
