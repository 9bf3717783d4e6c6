/*
 * Routes a stream error to the notifications list presenter, wrapping it in a
 * NotificationsUpdateErrorConsumer that reports it to the view as an update error.
 */
package app.notifications.consumers;

import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorReceiver implements Consumer<Throwable> {

    public final NotificationsListPresenterImpl presenter;

    public ErrorReceiver(NotificationsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        presenter.withView(new NotificationsUpdateErrorConsumer(error));
    }
}
