/*
 * Drops display groups that have no entries and lets every other timeline item through.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.TimeLineDisplayGroup;
import com.brivivel.android.app.model.timeline.TimeLineItem;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyGroupFilter implements Predicate<TimeLineItem> {

    public static final NonEmptyGroupFilter INSTANCE = new NonEmptyGroupFilter();

    @Override
    public boolean test(TimeLineItem item) {
        boolean result = true;
        if (item instanceof TimeLineDisplayGroup) {
            final TimeLineDisplayGroup group = (TimeLineDisplayGroup) item;

            // A null entry list counts as empty, so such a group is dropped instead of throwing an
            // exception.
            result = group.entry != null && !group.entry.isEmpty();
        }
        return result;
    }
}
