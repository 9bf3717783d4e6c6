/*
 * Orders attendees by a first comparator, and falls back to a second one only when the first
 * reports the pair as equal.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.attendee.AttendeeStripped;

import java.util.Comparator;

public final class ChainedAttendeeComparator implements Comparator<AttendeeStripped> {

    public final Comparator<AttendeeStripped> first;

    public final Comparator<AttendeeStripped> second;

    public ChainedAttendeeComparator(
            Comparator<AttendeeStripped> first,
            Comparator<AttendeeStripped> second) {

        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(AttendeeStripped left, AttendeeStripped right) {
        int result = first.compare(left, right);
        // A tie on the first comparator (0) hands the decision to the second. Any non-zero first
        // result is returned unchanged, so the second comparator can never override it.
        if (result == 0) {
            result = second.compare(left, right);
        }
        return result;
    }
}
