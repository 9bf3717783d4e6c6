/*
 * Logs a failed unread-notifications counter load at error level via Timber, with the throwable
 * attached for its stack trace.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class LogUnreadCounterError implements Consumer<Throwable> {

    public static final LogUnreadCounterError instance = new LogUnreadCounterError();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Load unread notifications counter failed");
    }
}
