/*
 * Error fallback for rating lookups: any throwable, whatever its type, is mapped to an empty
 * optional, so a stream using it with onErrorReturn ends with a value instead of an error.
 */
package app.widget.rating;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

public final class EmptyOptionalFunction
implements Function<Throwable, Optional<RatingBriefcase>> {

    public static final EmptyOptionalFunction INSTANCE =
            new EmptyOptionalFunction();

    @Override
    public final Optional<RatingBriefcase> apply(Throwable error) {
        return Optional.empty();
    }
}
