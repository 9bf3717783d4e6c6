/*
 * Maps any action to a stream that completes at once, giving the attendee error epic no output.
 */
package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class AttendeeErrorEmptyMapper implements Function<Action, Observable> {

    public static final AttendeeErrorEmptyMapper INSTANCE = new AttendeeErrorEmptyMapper();

    public AttendeeErrorEmptyMapper() {
    }

    @Override
    public Observable apply(final Action ignored) {
        return Observable.empty();
    }
}
