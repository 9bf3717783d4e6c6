package app.ui.callbacks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.a;
import io.reactivex.rxjava3.internal.operators.observable.x;

import java.util.Objects;

/**
 * Error handler whose flag, fixed at construction, decides whether the error passes on or ends the
 * stream quietly.
 */
public final class ErrorToObservableFunction implements Function {
    public final Boolean shouldError;

    public ErrorToObservableFunction(Boolean shouldError) {
        this.shouldError = shouldError;
    }

    @Override
    public final Object apply(Object o) {
        Boolean shouldError = this.shouldError;
        Throwable throwable = (Throwable) o;
        Observable<Object> observable;
        // either re-emit the error or complete without items
        if (shouldError) {
            Objects.requireNonNull(throwable, "throwable is null");
            a.n_2 errorSource = new a.n_2<>(throwable);
            observable = new io.reactivex.rxjava3.internal.operators.observable.y<>(errorSource);
        } else {
            observable = x.f;
        }

        return observable;
    }
}
