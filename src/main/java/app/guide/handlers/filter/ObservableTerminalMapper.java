/*
 * Turns each inner Observable into one that emits a single List of all its items once it
 * completes; an empty source gives an empty list.
 */
package app.guide.handlers.filter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class ObservableTerminalMapper implements Function {

    public static final ObservableTerminalMapper INSTANCE =
            new ObservableTerminalMapper();

    @Override
    public final Object apply(Object o) {
        final Observable source = (Observable) o;
        return source.toList().toObservable();
    }
}
