/*
 * Switches the notifications list view's progress indicator off, with the same effect as
 * ShowProgressOffConsumer; it keeps no state.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;

public final class ProgressHideConsumer implements Consumer<NotificationsListPresenter.View> {

    public static final ProgressHideConsumer INSTANCE = new ProgressHideConsumer();

    @Override
    public void accept(NotificationsListPresenter.View view) {
        view.onShowProgress(false);
    }
}
