package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.observable.x;

public final class EmptyErrorObservable2 implements Function<Throwable,Observable<Action>> {

    public static final EmptyErrorObservable2 INSTANCE = new EmptyErrorObservable2();

    @Override
    public Observable<Action> apply(Throwable throwable) {
        // The throwable is ignored; every error maps to the same x.f value.
        return (Observable) x.f;
    }
}
