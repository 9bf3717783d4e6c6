/*
 * Turns a timeline error into an immutable empty list and drops the throwable, so the subscriber
 * gets no items instead of an error.
 */
package app.timeline.rx;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collections;
import java.util.List;

public final class TimelineErrorToEmptyList
        implements Function<Throwable, List> {

    public static final TimelineErrorToEmptyList INSTANCE = new TimelineErrorToEmptyList();

    @Override
    public List apply(Throwable throwable) {
        return Collections.emptyList();
    }
}
