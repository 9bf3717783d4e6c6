/*
 * Delivers a captured notifications list to the notifications list view, handing it the same raw
 * List reference it was constructed with.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

import java.util.List;

public final class NotificationsListConsumer implements Consumer<NotificationsListPresenter.View> {

    public final List list;

    public NotificationsListConsumer(List list) {
        this.list = list;
    }

    @Override
    public void accept(NotificationsListPresenter.View view) {
        view.onNotificationsReceived(list);
    }
}
