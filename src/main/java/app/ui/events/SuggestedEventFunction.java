/*
 * Singleton two-argument function that returns the suggested value of the event at a given
 * position in a list.
 */
package app.ui.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public final class SuggestedEventFunction implements BiFunction {
    public static final SuggestedEventFunction INSTANCE;
    
    static {
        INSTANCE = new SuggestedEventFunction();
    }

    public final Object apply(Object events, Object index) {
        // Expects a List and an Integer index. An index out of range or a non-Event element
        // throws.
        Event event = (Event)((List)events).get(((Integer)index));
        return event.suggested();
    }
}
