/*
 * Sets a fixed count of new notifications on the base activity of each fragment it receives; the
 * count is chosen when the consumer is built.
 */
package app.navigation.events;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

public final class NewNotificationsConsumer implements Consumer {
    public final int notificationCount;

    public NewNotificationsConsumer(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    @Override
    public final void accept(Object obj) {
        int notificationCount = this.notificationCount;
        ((BaseAppFragment) obj).getBaseActivity().setHasNewNotifications(notificationCount);
    }
}
