package app.ui.callbacks;

import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.TimelineDetails;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps post details to their owner; the result type is Object.
 */
public final class TimelineOwnerMapper implements Function<TimelineDetails, Object> {

    public static final TimelineOwnerMapper instance = new TimelineOwnerMapper();

    @Override
    public final Object apply(TimelineDetails details) {
        int i = PostDetailsFragment.DEFAULT_FLAGS;
        return details.owner;
    }
}
