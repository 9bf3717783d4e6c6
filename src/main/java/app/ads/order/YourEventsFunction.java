/*
 * Selects the list of events from the your-events section of a flavor app state, returning it
 * through asList.
 */
package app.ads.order;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.model.events.Event;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class YourEventsFunction implements Function<FlavorAppState, List<Event>> {
    public static final YourEventsFunction INSTANCE = new YourEventsFunction();
    @Override
    public final List<Event> apply(FlavorAppState state) {
        // The chained calls dereference yourEvents and events, so a null at either step throws
        // NullPointerException.
        return state.yourEvents().events().asList();
    }
}
