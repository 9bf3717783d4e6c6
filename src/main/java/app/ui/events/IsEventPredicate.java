/*
 * Singleton two-argument test that returns, as a Boolean, whether the list element at a given
 * index is an Event.
 */
package app.ui.events;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public final class IsEventPredicate implements BiFunction {
    public static final IsEventPredicate INSTANCE;
    
    static {
        INSTANCE = new IsEventPredicate();
    }

    public final Object apply(Object entities, Object index) {
        // A null element gives false, because instanceof is false for null.
        return ((List)entities).get(((Integer)index)) instanceof Event;
    }
}
