/*
 * An RxJava filter for the events list: each event passes when Utils.match accepts the query,
 * which is fixed at construction, against that event's card.
 */
package app.main.core.mvp.events.callbacks;

import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Any event whose card matches the query.
 */
public final class AllEventsPredicate implements Predicate<Event> {

    public AllEventsPredicate(String query) {
        this.query = query;
    }

    public final String query;

    @Override
    public boolean test(Event event) {
        // Only the card is matched, so other event fields never affect the result.
        return Utils.match(query, event.card());
    }
}
