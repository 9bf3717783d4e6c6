package app.rx;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

/**
 * Mapper from incoming error to Optional.empty().
 */
public final class EmptyOptionalFunction implements Function {
    public static final EmptyOptionalFunction INSTANCE = new EmptyOptionalFunction();

    /**
     * Suppresses all incoming errors and returns Optional.empty.
     *
     * @param error error, which was thrown while executing mapped observable
     */
    @Override
    public final Object apply(Object error) {
        // The error is never inspected, so every error type yields the same empty Optional.
        return Optional.empty();
    }
}
