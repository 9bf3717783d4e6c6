package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Ends the local events cache chain with the empty Observable.
 */
public final class LocalEventsEmptyMapper implements Function<Action, Observable> {

    public static final LocalEventsEmptyMapper INSTANCE = new LocalEventsEmptyMapper();

    @Override
    public Observable apply(final Action ignored) {
        return Observable.empty();
    }
}
