/*
 * Captures whether push notifications are enabled and passes that flag to the supplied
 * Logbook.Book's state logging call whenever apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class PushNotificationsStateAction implements Logbook.Action {

    public final boolean enabled;

    public PushNotificationsStateAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logPushNotificationsState(enabled);
    }
}
