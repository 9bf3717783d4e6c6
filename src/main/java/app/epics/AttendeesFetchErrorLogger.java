/*
 * Logs a failed attendee fetch at error level through Timber, with the throwable attached.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class AttendeesFetchErrorLogger implements Consumer<Throwable> {

    public static final AttendeesFetchErrorLogger INSTANCE = new AttendeesFetchErrorLogger();

    public AttendeesFetchErrorLogger() {
    }

    @Override
    public void accept(final Throwable throwable) {
        Timber.e(throwable, "Failed to fetch attendees");
    }
}
