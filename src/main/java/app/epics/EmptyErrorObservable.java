package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EmptyErrorObservable implements Function<Throwable, Observable<Action>> {

    /**
     * Shared instance; the function keeps no state.
     */
    public static final EmptyErrorObservable INSTANCE = new EmptyErrorObservable();

    @Override
    public Observable<Action> apply(Throwable throwable) {
        // The throwable is ignored; every error maps to the same Observable.empty() value.
        return (Observable) Observable.empty();
    }
}
