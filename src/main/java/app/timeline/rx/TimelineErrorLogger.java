/*
 * Logs any throwable at error level as a failed timeline update dispatch.
 */
package app.timeline.rx;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class TimelineErrorLogger implements Consumer<Throwable> {

    public static final TimelineErrorLogger INSTANCE = new TimelineErrorLogger();

    @Override
    public void accept(Throwable error) {
        Timber.e(error, "Failed to dispatch timeline update");
    }
}
