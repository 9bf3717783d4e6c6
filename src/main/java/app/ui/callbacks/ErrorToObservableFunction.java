/*
 * Error-resume function for RxJava. Given the upstream Throwable, it returns an Observable that
 * either signals that same error again or completes at once without items. The flag fixed at
 * construction picks which one.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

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
            observable = Observable.error(throwable);
        } else {
            observable = Observable.empty();
        }

        return observable;
    }
}
