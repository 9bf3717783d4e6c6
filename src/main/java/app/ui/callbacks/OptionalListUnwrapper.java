package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;
import com.brivivel.android.app.utils.actions.Optional;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Turns an optional reply list into a plain list, so downstream code never sees an absent value.
 */
public final class OptionalListUnwrapper implements Function<Optional<List<TimelineDetails.Reply>>, List<TimelineDetails.Reply>> {

    public static final OptionalListUnwrapper instance = new OptionalListUnwrapper();

    @Override
    public final List<TimelineDetails.Reply> apply(Optional<List<TimelineDetails.Reply>> o) {
        int i = PostDetailsFragment.DEFAULT_FLAGS;
        // An absent list becomes an empty list, never null.
        return o.orElse(Collections.emptyList());
    }
}
