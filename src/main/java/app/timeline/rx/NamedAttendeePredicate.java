/*
 * Keeps only attendees whose name has at least one non-whitespace character; a name made only of
 * spaces counts as empty and is dropped.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.attendee.AttendeeStripped;

import io.reactivex.rxjava3.functions.Predicate;

public final class NamedAttendeePredicate implements Predicate<AttendeeStripped> {

    public static final NamedAttendeePredicate INSTANCE = new NamedAttendeePredicate();

    @Override
    public boolean test(AttendeeStripped attendeeStripped) {
        return !attendeeStripped.name().trim().isEmpty();
    }
}
