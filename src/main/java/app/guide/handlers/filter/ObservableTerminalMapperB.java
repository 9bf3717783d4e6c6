/*
 * Works exactly like ObservableTerminalMapper: each inner Observable becomes one emitting a single
 * List of its items after it completes.
 */
package app.guide.handlers.filter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class ObservableTerminalMapperB implements Function {

    public static final ObservableTerminalMapperB INSTANCE =
            new ObservableTerminalMapperB();

    @Override
    public final Object apply(Object o) {
        final Observable source = (Observable) o;
        return source.toList().toObservable();
    }
}
