/*
 * Error handler that discards the throwable it receives and returns an empty Optional in its
 * place.
 */
package app.ads.order;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class ClearErrorOptional implements Function<Throwable, Optional<kotlin.Unit>> {
    public static final ClearErrorOptional INSTANCE = new ClearErrorOptional();
    @Override
    public final Optional<kotlin.Unit> apply(Throwable error) {
        // The error is neither inspected nor logged, so any kind of failure gives the same empty
        // result.
        return Optional.empty();
    }
}
