/*
 * Given a Flowable of lists, emits each item added between consecutive lists after three seconds,
 * dropping it if a list lacking it arrives first. concatMap makes each added item wait for the
 * previous one's delay to finish.
 */
package app.rx;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

public final class PairwiseBufferFunction implements Function {
    public static final PairwiseBufferFunction INSTANCE = new PairwiseBufferFunction();

    @Override
    public final Object apply(Object value) {
        Flowable flowable = (Flowable) value;
        return flowable
                .buffer(2, 1)
                .flatMapIterable(ListDifferenceFunction.INSTANCE)
                .concatMap(new DelayedFlowableFunction(flowable));
    }
}
