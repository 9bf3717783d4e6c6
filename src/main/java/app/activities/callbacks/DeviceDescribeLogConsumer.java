/*
 * Logs the string response of a device describe call at debug level through Timber; an item that
 * is not a String makes the cast throw.
 */
package app.activities.callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;
public final class DeviceDescribeLogConsumer implements Consumer {

    public static final DeviceDescribeLogConsumer INSTANCE = new DeviceDescribeLogConsumer();

    @Override
    public void accept(Object t) {
        final String response = (String) t;

        Timber.d("Device describe response: %s", response);
    }
}
