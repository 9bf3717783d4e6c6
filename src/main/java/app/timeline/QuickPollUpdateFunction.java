/*
 * Ignores the incoming result and maps it to whatever the holder's social container returns from
 * updatePoll for the captured item's id. The reactive chain then continues with that value.
 */
package app.timeline;

import com.brivivel.android.app.adapters.timeline.PollItemViewHolder;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Function;

public final class QuickPollUpdateFunction implements Function {
    public final PollItemViewHolder holder;
    public final QuickPollTimeLineItem item;

    public QuickPollUpdateFunction(PollItemViewHolder holder, QuickPollTimeLineItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object apply(Object result) {
        return this.holder.getSocialAdapterContainer().updatePoll(this.item.id);
    }
}
