/*
 * Carries one update failure to the notifications list view, which receives the captured Throwable
 * through onNotificationsUpdateError whenever this consumer is applied.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

public final class NotificationsUpdateErrorConsumer implements Consumer<NotificationsListPresenter.View> {

    public final Throwable error;

    public NotificationsUpdateErrorConsumer(Throwable error) {
        this.error = error;
    }

    @Override
    public void accept(NotificationsListPresenter.View view) {
        view.onNotificationsUpdateError(error);
    }
}
