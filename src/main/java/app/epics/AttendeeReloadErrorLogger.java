/*
 * Logs a failed attendee reload at error level through Timber, with the throwable attached.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class AttendeeReloadErrorLogger implements Consumer<Throwable> {

    public static final AttendeeReloadErrorLogger INSTANCE = new AttendeeReloadErrorLogger();

    public AttendeeReloadErrorLogger() {
    }

    @Override
    public void accept(final Throwable throwable) {
        Timber.e(throwable, "Failed to reload attendee");
    }
}
