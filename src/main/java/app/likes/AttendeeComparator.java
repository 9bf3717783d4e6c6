/*
 * Orders attendees so that one chosen attendee, matched by id, sorts ahead of all others, while
 * the remaining attendees compare by their badge full name.
 */
package app.likes;

import com.brivivel.android.app.model.attendee.Attendee;

import java.util.Comparator;

public final class AttendeeComparator implements Comparator {
    public final Attendee firstAttendee;

    public AttendeeComparator(Attendee attendee) {
        this.firstAttendee = attendee;
    }

    // Puts the given attendee first, the rest are ordered by full name.
    @Override
    public final int compare(Object o1, Object o2) {
        Attendee attendee = (Attendee) o1;
        Attendee attendee2 = (Attendee) o2;
        // With a null firstAttendee both id checks are skipped, so the order falls back to full
        // name alone.
        return firstAttendee != null && attendee.id().equals(firstAttendee.id()) ? -1
                : firstAttendee != null && attendee2.id().equals(firstAttendee.id()) ? 1
                : attendee.badge().attrs().fullName().compareTo(attendee2.badge().attrs().fullName());
    }
}
