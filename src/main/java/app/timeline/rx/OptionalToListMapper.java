/*
 * Unwraps an optional string list, giving an immutable empty list when no value is present, so
 * later steps never see an absent list.
 */
package app.timeline.rx;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class OptionalToListMapper implements Function<Optional<List<String>>, List<String>> {

    public static final OptionalToListMapper INSTANCE = new OptionalToListMapper();

    @Override
    public List<String> apply(Optional<List<String>> listOptional) {
        return listOptional.orElse(Collections.emptyList());
    }
}
