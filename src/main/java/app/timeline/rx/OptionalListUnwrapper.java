/*
 * Unwraps an Optional holding a list, with an empty list as the fallback passed to orElse.
 */
package app.timeline.rx;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class OptionalListUnwrapper implements Function<Optional, List> {

    public static final OptionalListUnwrapper INSTANCE = new OptionalListUnwrapper();

    @Override
    public List apply(Optional optional) {
        // Collections.emptyList is immutable, so callers must not add to the result when the
        // fallback is returned.
        return (List) optional.orElse(Collections.emptyList());
    }
}
