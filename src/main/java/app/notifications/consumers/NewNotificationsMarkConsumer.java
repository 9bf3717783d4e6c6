/*
 * Toggles the new-notifications mark on the notifications view from a captured count.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;

public final class NewNotificationsMarkConsumer implements Consumer<NotificationsPresenter.View> {

    public final Integer count;

    public NewNotificationsMarkConsumer(Integer count) {
        this.count = count;
    }

    @Override
    public void accept(NotificationsPresenter.View view) {
        // Only positive counts show the mark: 3 gives true, while 0 or a negative count gives
        // false, and a null count throws when unboxed.
        view.showNewNotificationsMark(count > 0);
    }
}
