/*
 * Rx predicate that passes an attendee only when its banned flag is false, so banned attendees are
 * dropped from a stream.
 */
package app.likes;

import com.brivivel.android.app.model.attendee.Attendee;

import io.reactivex.rxjava3.functions.Predicate;

public final class NotBannedFilter implements Predicate {
    public static final NotBannedFilter INSTANCE = new NotBannedFilter();

    @Override
    public final boolean test(Object obj) {
        return !((Attendee) obj).banned();
    }
}
