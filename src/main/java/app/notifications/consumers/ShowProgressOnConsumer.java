/*
 * Turns the notifications list view's progress indicator on by calling onShowProgress with true;
 * the shared INSTANCE holds no state and can be reused.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

public final class ShowProgressOnConsumer implements Consumer<NotificationsListPresenter.View> {

    public static final ShowProgressOnConsumer INSTANCE = new ShowProgressOnConsumer();

    @Override
    public void accept(NotificationsListPresenter.View view) {
        view.onShowProgress(true);
    }
}
