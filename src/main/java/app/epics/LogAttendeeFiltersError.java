/*
 * Error-level Timber logger for failed attendee filter requests; as a doOnError hook it lets the
 * error keep propagating.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LogAttendeeFiltersError implements Consumer<Throwable> {

    public static final LogAttendeeFiltersError instance = new LogAttendeeFiltersError();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Failed to fetch attendee available filters");
    }
}
