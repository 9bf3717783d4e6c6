/*
 * Rx filter that keeps events which are checked in and whose card matches the captured search
 * query.
 */
package app.events.callbacks;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

public final class EventMatchPredicate implements Predicate {

    public final String query;

    @Override
    public boolean test(Object event) {
        // The && short-circuits, so Utils.match runs only for events that are checked in.
        return ((Event) event).checkedIn() && Utils.match(query, ((Event) event).card());
    }

    public EventMatchPredicate(String query) {
        this.query = query;
    }
}
