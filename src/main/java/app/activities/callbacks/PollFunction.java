/*
 * Ignores its input and returns an Observable that emits true at once, then false after two
 * seconds, and completes; take(2) stops the interval after that first tick.
 */
package app.activities.callbacks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class PollFunction implements Function {

    public static final PollFunction INSTANCE = new PollFunction();

    @Override
    public Object apply(Object t) {
        return Observable.interval(
                2L, 2L, TimeUnit.SECONDS)
                .map(AlwaysFalseFunction.INSTANCE)
                .startWithItem(true)
                .take(2L);
    }
}
