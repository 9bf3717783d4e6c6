/*
 * Turns the notifications list view's progress indicator off; it differs from
 * ShowProgressOnConsumer only in the flag it passes.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

public final class ShowProgressOffConsumer implements Consumer<NotificationsListPresenter.View> {

    public static final ShowProgressOffConsumer INSTANCE = new ShowProgressOffConsumer();

    @Override
    public void accept(NotificationsListPresenter.View view) {
        view.onShowProgress(false);
    }
}
