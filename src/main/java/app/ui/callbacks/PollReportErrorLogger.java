package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import q.a.a;

/**
 * Logs poll report failures at debug level without the throwable.
 */
public final class PollReportErrorLogger implements Consumer {
    public static final PollReportErrorLogger INSTANCE = new PollReportErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        a.d.d("What the heck, error while poll reporting", new Object[0]);
    }
}
