/*
 * Stateless error consumer, shared through INSTANCE, for failures while reporting a poll. It
 * writes a fixed debug-level message through Timber.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class PollReportErrorLogger implements Consumer {
    public static final PollReportErrorLogger INSTANCE = new PollReportErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.d("What the heck, error while poll reporting");
    }
}
