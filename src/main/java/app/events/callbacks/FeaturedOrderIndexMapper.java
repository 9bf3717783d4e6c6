/*
 * Maps an event to the position of its id within the featured order of the captured local events
 * state. featuredOrder is read from that state on every apply call.
 */
package app.events.callbacks;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.utils.actions.Function;

public final class FeaturedOrderIndexMapper implements Function {

    public final BuilderEvents.LocalEventsState state;

    @Override
    public Object apply(Object event) {
        return state.featuredOrder().indexOf(((Event)event).id());
    }

    public FeaturedOrderIndexMapper(BuilderEvents.LocalEventsState state) {
        this.state = state;
    }
}
