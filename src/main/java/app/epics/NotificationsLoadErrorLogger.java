/*
 * Logs, at error level through Timber and with the throwable attached, a failure while loading
 * further notifications.
 */
package app.epics;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class NotificationsLoadErrorLogger implements Consumer<Throwable> {

    public static final NotificationsLoadErrorLogger INSTANCE = new NotificationsLoadErrorLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable, "Load more notifications failed");
    }
}
