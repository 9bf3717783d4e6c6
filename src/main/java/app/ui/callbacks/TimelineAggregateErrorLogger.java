/*
 * Stateless error consumer, shared through INSTANCE, for the timeline aggregate stream. It logs
 * the Throwable at warning level through Timber.
 */
package app.ui.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class TimelineAggregateErrorLogger implements Consumer {
    public static final TimelineAggregateErrorLogger INSTANCE = new TimelineAggregateErrorLogger();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.w(throwable, "Timeline aggregate error");
    }
}
