/*
 * Shows a captured new-message count on the notifications view, passing the same count unchanged
 * each time the consumer is applied.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;

public final class NewMessagesCountConsumer implements Consumer<NotificationsPresenter.View> {

    public final Integer count;

    public NewMessagesCountConsumer(Integer count) {
        this.count = count;
    }

    @Override
    public void accept(NotificationsPresenter.View view) {
        view.showNewMessagesCount(count);
    }
}
