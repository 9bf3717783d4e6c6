/*
 * Shared, stateless Rx filter that HappeningNowEventsMapper applies event by event.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.TimeUtils;

import io.reactivex.rxjava3.functions.Predicate;

public final class HappeningNowFilter implements Predicate {

    public static final HappeningNowFilter instance = new HappeningNowFilter();

    @Override
    public boolean test(Object event) {
        Attendee attendee = ((Event) event).attendee();
        // The null check comes first, so events with no attendee are rejected before checkedIn is
        // called. The time check runs last, only for accessible, checked-in events.
        return attendee != null &&
                attendee.checkedIn() &&
                ((Event) event).access() &&
                TimeUtils.isHappeningNow((Event) event);
    }
}
