/*
 * lift operator that wraps each downstream Observer in an ErrorMappingObserver, so the given
 * function rewrites errors while items pass through unchanged.
 */
package app.rx;

import io.reactivex.rxjava3.core.ObservableOperator;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class FunctionOperator implements ObservableOperator {
    public final Function function;

    @Override
    public final Observer apply(Observer downstream) {
        return new ErrorMappingObserver(downstream, function);
    }

    public FunctionOperator(Function function) {
        this.function = function;
    }
}
