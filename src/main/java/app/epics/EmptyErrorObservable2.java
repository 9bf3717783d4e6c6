package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EmptyErrorObservable2 implements Function<Throwable,Observable<Action>> {

    public static final EmptyErrorObservable2 INSTANCE = new EmptyErrorObservable2();

    @Override
    public Observable<Action> apply(Throwable throwable) {
        // The throwable is ignored; every error maps to the same Observable.empty() value.
        return (Observable) Observable.empty();
    }
}
