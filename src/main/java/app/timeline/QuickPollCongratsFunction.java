/*
 * Returns the same poll item it receives. For a non-public poll it first records the vote time,
 * both in the adapter's custom store and on the entry.
 */
package app.timeline;

import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Function;

public final class QuickPollCongratsFunction implements Function {

    public final PollItemViewHolder holder;

    public QuickPollCongratsFunction(PollItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object apply(Object result) {
        QuickPollTimeLineItem item = (QuickPollTimeLineItem) result;
        // Non-public polls store the vote time under a per-entry key.
        if (!item.entry.isPublic) {
            // One timestamp is read and written to both places, so the two values are equal. For
            // example, entry id 42 is stored under the key "showCongratsFor:42".
            long currentTimeMillis = System.currentTimeMillis();
            holder.getBaseSocialContentAdapter().getCustomStore()
                    .put("showCongratsFor:" + item.entry.id, currentTimeMillis);
            item.entry.votedAt = currentTimeMillis;
        }
        // A public poll item passes through unchanged.
        return item;
    }
}
