package app.ui.callbacks;

import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Turns the timeline's optional item list into a plain list, so downstream code never sees an absent value.
 */
public final class OptionalListUnwrapper implements Function<Optional<List<AbstractTimeLineContentItem>>, List<AbstractTimeLineContentItem>> {

    public static final OptionalListUnwrapper instance = new OptionalListUnwrapper();

    @Override
    public final List<AbstractTimeLineContentItem> apply(Optional<List<AbstractTimeLineContentItem>> o) {
        // An absent list becomes an empty list, never null.
        return o.orElse(Collections.emptyList());
    }
}
