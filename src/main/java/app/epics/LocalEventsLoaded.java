/*
 * Converts an events list response into a local events dataLoaded action, passing its items,
 * hasHidden flag and featuredOrder unchanged; one stateless shared instance serves every call.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.model.events.EventsListResponse;

import io.reactivex.rxjava3.functions.Function;

public final class LocalEventsLoaded implements Function<EventsListResponse, Object> {

    public static final LocalEventsLoaded instance = new LocalEventsLoaded();

    @Override
    public Object apply(EventsListResponse response) {
        return BuilderEvents.localEventsActions.dataLoaded(response.items, response.hasHidden, response.featuredOrder);
    }
}
