/*
 * Function that ignores its input, calls the wrapped Callable to get an Observable, and returns
 * all of that Observable's items collected into one list as a Flowable.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.Callable;

public final class CallableFlatMapFunction implements Function {
    public final Callable callable;

    @Override
    public final Object apply(Object value) throws Exception {
        // toList emits only when the Observable completes, so one that never completes yields
        // nothing.
        return ((Observable) callable.call()).toList().toFlowable();
    }

    public CallableFlatMapFunction(Callable callable) {
        this.callable = callable;
    }
}
