/*
 * Replaces any timeline error with an immutable empty list and discards the throwable, so the
 * stream continues with no items.
 */
package app.timeline.rx;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class TimelineErrorEmptyFallback implements Function<Throwable, List> {

    public static final TimelineErrorEmptyFallback INSTANCE = new TimelineErrorEmptyFallback();

    @Override
    public List apply(Throwable throwable) {
        return Collections.emptyList();
    }
}
