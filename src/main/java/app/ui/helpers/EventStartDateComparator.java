/*
 * Orders events by their card start dates, with a fallback value of 0 when the comparison cannot
 * be made.
 */
package app.ui.helpers;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.Utils;

import java.util.Comparator;

public final class EventStartDateComparator implements Comparator<Event> {

    /**
     * Stateless, so one shared comparator serves all sorts.
     */
    public static final EventStartDateComparator INSTANCE = new EventStartDateComparator();

    @Override
    public int compare(Event first, Event second) {
        // The comparison is deferred in a Supplier so Utils.nullSafe decides whether to evaluate
        // it, with 0 as the alternative.
        return Utils.nullSafe(new EventStartDateComparison(first, second), 0);
    }
}
