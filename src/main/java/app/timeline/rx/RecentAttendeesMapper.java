package app.timeline.rx;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Splits attendees into the 5 newest and the rest. The rest are sorted
 * with icon holders first, then by createdAt, newest first.
 */
public final class RecentAttendeesMapper
        implements Function<List<AttendeeStripped>, RecentAttendeeItem> {

    public static final RecentAttendeesMapper INSTANCE = new RecentAttendeesMapper();

    @Override
    public RecentAttendeeItem apply(List<AttendeeStripped> attendees) {
        // Sorts the caller's list in place, newest createdAt first, so the first five are the most
        // recent.
        Collections.sort(attendees, Collections.reverseOrder(Utils.compareBy(AttendeeStripped::createdAt)));
        // This is a view over the sorted list, not a copy. With 3 attendees it holds all 3.
        List<AttendeeStripped> topRecents = attendees.subList(0, Math.min(5, attendees.size()));
        List<AttendeeStripped> otherRecents;
        // When there are five or fewer attendees, the rest is an empty view past the end of the
        // list.
        if (attendees.size() > topRecents.size()) {
            otherRecents = attendees.subList(topRecents.size(), attendees.size());
        } else {
            otherRecents = attendees.subList(attendees.size(), attendees.size());
        }
        // Reorders only the range after the first five, which is empty when nothing is left over.
        Collections.sort(
                otherRecents,
                new ChainedAttendeeComparator(
                        Utils.compareBy(IconEmptyMapper.INSTANCE),
                        Collections.reverseOrder(Utils.compareBy(AttendeeStripped::createdAt))
                )
        );

        return RecentAttendeeItem.builder()
                .topRecents(topRecents)
                .otherRecents(otherRecents)
                .build();
    }
}
