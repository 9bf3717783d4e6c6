package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps any action to a stream that completes at once without emitting, so an epic using it
 * produces no actions.
 */
public final class EmptyEpicResultMapper implements Function<Action, Observable> {
    public static final EmptyEpicResultMapper INSTANCE = new EmptyEpicResultMapper();

    @Override
    public Observable apply(final Action ignored) {
        return Observable.empty();
    }
}
