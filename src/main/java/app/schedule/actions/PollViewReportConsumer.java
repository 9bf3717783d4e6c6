/*
 * Side-effect consumer that reports each quick poll item passing through as viewed. It hands the
 * fragment's helper the item's entry, the context label "session" and the fragment's session id.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Consumer;

public final class PollViewReportConsumer implements Consumer {
    public final SessionPollsFragment fragment;

    @Override
    public final void accept(Object o) {
        SessionPollsFragment fragmentClone = PollViewReportConsumer.this.fragment;
        QuickPollTimeLineItem it = (QuickPollTimeLineItem) o;

        // The helper and session id are read from the fragment on each call, so later changes to
        // either apply to later items.
        fragmentClone.mKeenHelper.reportViewQuickPoll(it.entry, "session", fragmentClone.sessionId);
    }

    public PollViewReportConsumer(SessionPollsFragment fragment) {
        this.fragment = fragment;
    }
}
