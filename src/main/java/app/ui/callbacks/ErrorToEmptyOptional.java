/*
 * Stateless error mapper, shared through INSTANCE. It swallows any Throwable and returns an empty
 * Optional<String>, so the stream carries on without a value.
 */
package app.ui.callbacks;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorToEmptyOptional implements Function<Throwable, Optional<String>> {
    public static final ErrorToEmptyOptional INSTANCE = new ErrorToEmptyOptional();

    @Override
    public final Optional<String> apply(Throwable throwable) {
        return Optional.empty();
    }
}
