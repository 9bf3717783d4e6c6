/*
 * Logs a failed notifications update at debug level.
 */
package app.notifications.consumers;

import timber.log.Timber;

import io.reactivex.rxjava3.functions.Consumer;

public final class NotificationsUpdateLogger implements Consumer<Throwable> {

    public static final NotificationsUpdateLogger INSTANCE = new NotificationsUpdateLogger();

    @Override
    public void accept(Throwable error) {
        // Only the message is logged, not the stack trace, and a null message prints as the text
        // null.
        Timber.d("Unable to update notifications: " + error.getMessage());
    }
}
