/*
 * Observer that passes items, completion and the subscription straight to the downstream observer,
 * but runs each error through a mapping function before forwarding it. FunctionOperator creates
 * one per subscriber, so the mapper is shared while this wrapper is not.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.functions.Function;

import java.util.Arrays;

public final class ErrorMappingObserver implements Observer {
    public final Observer downstream;
    public final Function errorMapper;

    public ErrorMappingObserver(Observer downstream, Function errorMapper) {
        this.downstream = downstream;
        this.errorMapper = errorMapper;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        try {
            // The mapper's result is cast to Throwable; a result of another type throws
            // ClassCastException, which the catch below handles.
            downstream.onError((Throwable) errorMapper.apply(error));
        } catch (Throwable throwable) {
            // If mapping fails, the downstream still gets exactly one error: a CompositeException
            // holding the mapper's failure first and the original error second.
            downstream.onError(new CompositeException(Arrays.asList(new Throwable[]{throwable, error})));
        }
    }

    @Override
    public void onNext(Object item) {
        downstream.onNext(item);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        downstream.onSubscribe(disposable);
    }
}
