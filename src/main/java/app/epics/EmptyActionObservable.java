package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.x;

public final class EmptyActionObservable implements Function<Action, Observable<Action>> {

    public static final EmptyActionObservable INSTANCE = new EmptyActionObservable();

    /**
     * The action is ignored; every action maps to the same x.f value.
     */
    @Override
    public Observable<Action> apply(Action action) {
        return (Observable) x.f;
    }
}
