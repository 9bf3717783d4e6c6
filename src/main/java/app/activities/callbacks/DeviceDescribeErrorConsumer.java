/*
 * Logs a device describe failure at debug level through Timber; the throwable goes through %s, so
 * only its string form is logged, not a stack trace.
 */
package app.activities.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;
public final class DeviceDescribeErrorConsumer implements Consumer {

    public static final DeviceDescribeErrorConsumer INSTANCE = new DeviceDescribeErrorConsumer();

    @Override
    public void accept(Object t) {
        final Throwable e = (Throwable) t;

        Timber.d("Device describe error: %s", e);
    }
}
