/*
 * Clears the notifications for one section's event. The section supplies only the event id, and
 * the fragment's notifications list presenter does the clearing; nothing else in the section is
 * read.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import com.brivivel.android.app.adapters.NotificationsListAdapter;
import com.brivivel.android.app.fragments.NotificationsFragment;

public final class NotificationSectionClearer implements Consumer<NotificationsListAdapter.NotificationSection> {
    public final NotificationsFragment fragment;

    public NotificationSectionClearer(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    @Override
    public void accept(NotificationsListAdapter.NotificationSection notificationSection) {
        this.fragment.notificationsListPresenter.clearNotificationsForEvent(notificationSection.getEventId());
    }
}
