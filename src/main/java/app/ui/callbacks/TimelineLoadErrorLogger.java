/*
 * Shared error handler for loading more timeline items: it logs the failure as a warning and does
 * not rethrow it.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class TimelineLoadErrorLogger implements Consumer {
    public static final TimelineLoadErrorLogger INSTANCE = new TimelineLoadErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        Timber.w(error, "timeline load more failed");
    }
}
