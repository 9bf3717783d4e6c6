/*
 * Unwraps an optional list of strings, substituting an empty list when no value is present, so
 * downstream gets a list instead of an Optional; the INSTANCE is shared.
 */
package app.dormeria;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class OptionalListUnwrapper implements Function<Optional<List<String>>, List<String>> {
    public static final OptionalListUnwrapper INSTANCE = new OptionalListUnwrapper();

    @Override
    public List<String> apply(Optional<List<String>> triggers) {
        return triggers.orElse(Collections.emptyList());
    }
}
