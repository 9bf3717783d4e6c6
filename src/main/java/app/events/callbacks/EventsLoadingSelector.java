/*
 * Shared, stateless Rx mapper that picks the loading flag of the yourEvents slice out of the
 * flavor app state.
 */
package app.events.callbacks;

import com.brivivel.android.app.data.reductor.meta.FlavorAppState;

import io.reactivex.rxjava3.functions.Function;

public final class EventsLoadingSelector implements Function {

    public static final EventsLoadingSelector instance = new EventsLoadingSelector();

    @Override
    public Object apply(Object o) {
        return ((FlavorAppState) o).yourEvents().loading();
    }
}
