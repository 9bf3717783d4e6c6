/*
 * For each item, builds a Flowable that emits the item after three seconds unless the shared
 * Flowable first emits a list lacking the item.
 */
package app.rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class DelayedFlowableFunction implements Function {
    public final Flowable flowable;

    @Override
    public final Object apply(Object item) {
        Flowable singleDelayed = Flowable.just(item).delay(3L, TimeUnit.SECONDS);
        Flowable singlePresent = flowable.filter(new NotInListPredicate(item));
        // For item x: if within three seconds the source emits [a, b], which lacks x, the result
        // completes empty; if the source emits only lists holding x, x follows after three
        // seconds.
        return singleDelayed.takeUntil(singlePresent);
    }

    public DelayedFlowableFunction(Flowable flowable) {
        this.flowable = flowable;
    }
}
