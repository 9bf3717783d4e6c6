/*
 * Extracts the owner attendee from post details through one shared, stateless instance for use in
 * streams.
 */
package app.ui.callbacks;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps post details to their owner.
 */
public final class TimelineOwnerMapper implements Function<TimelineDetails, Attendee> {

    public static final TimelineOwnerMapper instance = new TimelineOwnerMapper();

    @Override
    public final Attendee apply(TimelineDetails details) {
        // Returning null from an RxJava map fails the stream with a NullPointerException.
        return details.owner;
    }
}
