/*
 * Captures whether push-notification sound is enabled and passes that flag to the supplied
 * Logbook.Book's sound logging call whenever apply runs.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class PushNotificationsSoundAction implements Logbook.Action {

    public final boolean enabled;

    public PushNotificationsSoundAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logPushNotificationsSound(enabled);
    }
}
