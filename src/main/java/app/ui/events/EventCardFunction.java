/*
 * Singleton two-argument function that returns the card of the event at a given position in a
 * list.
 */
package app.ui.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public final class EventCardFunction implements BiFunction {
    public static final EventCardFunction INSTANCE;
    
    static {
        INSTANCE = new EventCardFunction();
    }

    /**
     * Expects a List and an Integer index. An index out of range or a non-Event element throws.
     */
    public final Object apply(Object events, Object index) {
        Event event = (Event)((List)events).get(((Integer)index));
        return event.card();
    }
}
