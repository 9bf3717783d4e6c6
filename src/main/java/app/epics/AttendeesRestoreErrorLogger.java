/*
 * Logs, at error level through Timber and with the stack trace, a failure to restore attendees;
 * RestoreAttendeesEpic calls it before swallowing the error.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class AttendeesRestoreErrorLogger implements Consumer<Throwable> {

    public static final AttendeesRestoreErrorLogger INSTANCE = new AttendeesRestoreErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Failed to restore attendees from cache");
    }
}
