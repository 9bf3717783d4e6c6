package app.ui.navigation;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns any Throwable into zero, ignoring it; one stateless shared INSTANCE serves all callers.
 */
public final class ErrorToZeroFunction implements Function<Throwable, Integer> {

    public static final ErrorToZeroFunction INSTANCE = new ErrorToZeroFunction();

    @Override
    public final Integer apply(Throwable ignored) {
        return 0;
    }
}
