/*
 * Tests whether the first photo of a given display group has already been sent and has the same id
 * as one of the photos in the held group.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLinePhoto;
import com.brivivel.android.app.providers.timeline.SendingStatus;

import io.reactivex.rxjava3.functions.Predicate;

public final class SentDuplicateFilter implements Predicate<TimeLineDisplayGroup> {

    public final TimeLineDisplayGroup group;

    public SentDuplicateFilter(TimeLineDisplayGroup group) {
        this.group = group;
    }

    @Override
    public boolean test(TimeLineDisplayGroup timeLineDisplayGroup) {
        boolean result = false;

        // Each photo of the held group is checked against the tested group's first entry. If the
        // held group is empty, the loop never runs and the result is false.
        for (TimeLinePhoto photo : group.entry) {
            // If the held group has photos, the tested group must have at least one entry, or
            // get(0) throws. For example, held ids "p1" and "p2" with a tested first entry "p2"
            // whose status is SENT gives true.
            result = photo.id.equals(timeLineDisplayGroup.entry.get(0).id) &&
                    timeLineDisplayGroup.entry.get(0).status == SendingStatus.SENT;

            if (result) {
                break;
            }
        }
        return result;
    }
}
