package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EmptyActionObservable implements Function<Action, Observable<Action>> {

    public static final EmptyActionObservable INSTANCE = new EmptyActionObservable();

    /**
     * The action is ignored; every action maps to the same Observable.empty() value.
     */
    @Override
    public Observable<Action> apply(Action action) {
        return (Observable) Observable.empty();
    }
}
