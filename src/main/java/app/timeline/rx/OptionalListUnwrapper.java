package app.timeline.rx;

import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Turns an absent list into an empty list, so downstream code never handles a missing value.
 */
public final class OptionalListUnwrapper implements Function<Optional<List<String>>, List<String>> {
    public static final OptionalListUnwrapper INSTANCE = new OptionalListUnwrapper();

    @Override
    public List<String> apply(Optional<List<String>> optionalList) {
        return optionalList.orElse(Collections.emptyList());
    }
}
