/*
 * Predicate that keeps only the quick poll item whose id equals the poll id captured at
 * construction.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class PollIdFilter implements Predicate {
    public final String pollId;

    @Override
    public final boolean test(Object o) {
        String pollIdClone = PollIdFilter.this.pollId;
        QuickPollTimeLineItem it = (QuickPollTimeLineItem) o;

        int defaultIndexConst = SessionPollsFragment.DEFAULT_INDEX;
        // equals is called on the item's id, so a null item id throws. A null pollId simply never
        // matches.
        return it.id.equals(pollIdClone);
    }

    public PollIdFilter(String pollId) {
        this.pollId = pollId;
    }
}
