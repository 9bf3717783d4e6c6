/*
 * Shows a captured new-notifications count on the notifications view, passing the same count on
 * every accept call.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;

public final class NewNotificationsCountConsumer implements Consumer<NotificationsPresenter.View> {

    public final Integer count;

    public NewNotificationsCountConsumer(Integer count) {
        this.count = count;
    }

    @Override
    public void accept(NotificationsPresenter.View view) {
        view.showNewNotificationsCount(count);
    }
}
