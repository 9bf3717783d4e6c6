package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

/**
 * Unwraps the action carried as the third value of a dispatch-to-app-stage action.
 */
public final class PayloadEpicExtractor implements Function<Action, Action> {

    /**
     * Shared instance; the function keeps no state.
     */
    public static final PayloadEpicExtractor INSTANCE = new PayloadEpicExtractor();

    @Override
    public Action apply(Action action) {
        // Assumes the action carries at least three values; fewer fail with an index error.
        return (Action) action.values[2];
    }
}
