/*
 * Error handler that ignores the throwable and yields an empty Optional of Unit, turning any
 * failure into the same empty value.
 */
package app.ads.order;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyOptionalOnError implements Function<Throwable, Optional<kotlin.Unit>> {
    /**
     * Shared instance; the function keeps no state between calls.
     */
    public static final EmptyOptionalOnError INSTANCE = new EmptyOptionalOnError();
    @Override
    public final Optional<kotlin.Unit> apply(Throwable error) {
        return Optional.empty();
    }
}
