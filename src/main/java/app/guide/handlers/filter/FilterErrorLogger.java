/*
 * Shared consumer that logs each received Throwable as a Timber warning with the fixed message
 * "filtering error".
 */
package app.guide.handlers.filter;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

public final class FilterErrorLogger implements Consumer {

    public static final FilterErrorLogger INSTANCE = new FilterErrorLogger();

    @Override
    public final void accept(Object o) {
        // warning log with the error
        Timber.w((Throwable) o, "filtering error");
    }
}
