/*
 * Turns any Throwable into false, ignoring it; one stateless shared INSTANCE serves all callers.
 */
package app.ui.navigation;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorToFalseFunction implements Function<Throwable, Boolean> {

    public static final ErrorToFalseFunction INSTANCE = new ErrorToFalseFunction();

    @Override
    public final Boolean apply(Throwable ignored) {
        return false;
    }
}
