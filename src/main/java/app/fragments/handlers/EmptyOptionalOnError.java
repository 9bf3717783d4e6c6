/*
 * Shared error mapper that turns any throwable into an empty Optional, letting a stream recover
 * with an empty value instead of failing.
 */
package app.fragments.handlers;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyOptionalOnError implements Function<Throwable, Optional> {
    public static final EmptyOptionalOnError INSTANCE = new EmptyOptionalOnError();

    @Override
    public final Optional apply(Throwable throwable) {
        return Optional.empty();
    }
}
