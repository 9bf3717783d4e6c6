/*
 * Logs a failed initial notifications load at error level through Timber, attaching the throwable
 * for its stack trace.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LogInitialNotificationsError implements Consumer<Throwable> {

    public static final LogInitialNotificationsError instance = new LogInitialNotificationsError();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Initial load notifications failed");
    }
}
