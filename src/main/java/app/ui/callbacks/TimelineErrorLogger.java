/*
 * Stateless error consumer, shared through INSTANCE. It logs a failure to get timeline updates at
 * debug level through Timber, with the Throwable attached.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class TimelineErrorLogger implements Consumer {
    public static final TimelineErrorLogger INSTANCE = new TimelineErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.d(throwable, "problem to get timeline updates");
    }
}
