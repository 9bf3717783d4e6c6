/*
 * Reactive filter over poll timeline items that keeps only those the shared
 * PollDataUtils.nonHidden function accepts.
 */
package app.schedule.actions;

import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.model.timeline.quickpoll.PollDataUtils;
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollTimeLineItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonHiddenPollPredicate implements Predicate {
    public static final NonHiddenPollPredicate INSTANCE = new NonHiddenPollPredicate();

    @Override
    public final boolean test(Object obj) {
        QuickPollTimeLineItem item = (QuickPollTimeLineItem) obj;
        // touches SessionPollsFragment so that it is initialized
        int initMarker = SessionPollsFragment.DEFAULT_INDEX;
        // nonHidden yields a Boolean that booleanValue() unboxes, so a null result would throw
        // NullPointerException.
        return PollDataUtils.nonHidden.apply(item).booleanValue();
    }
}
