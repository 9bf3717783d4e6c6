/*
 * Error-level Timber logger for failed attendee page loads; as a doOnError hook it leaves the
 * error flowing downstream.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LogAttendeesFetchError implements Consumer<Throwable> {

    public static final LogAttendeesFetchError instance = new LogAttendeesFetchError();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Failed to fetch more attendees");
    }
}
