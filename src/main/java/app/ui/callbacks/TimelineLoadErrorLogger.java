package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

/**
 * Error consumer for timeline paging; the throwable is logged as a warning and never rethrown.
 */
public final class TimelineLoadErrorLogger implements Consumer {
    public static final TimelineLoadErrorLogger INSTANCE = new TimelineLoadErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Timber.w(th, "timeline load more failed", new Object[0]);
    }
}
