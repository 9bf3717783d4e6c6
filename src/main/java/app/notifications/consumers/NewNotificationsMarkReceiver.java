/*
 * Turns each emitted Integer count into a NewNotificationsMarkConsumer and hands it to the
 * notifications presenter's withView, which sets whether the mark is shown.
 */
package app.notifications.consumers;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewNotificationsMarkReceiver implements Consumer<Integer> {

    public final NotificationsPresenterImpl presenter;

    public NewNotificationsMarkReceiver(NotificationsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer count) {
        presenter.withView(new NewNotificationsMarkConsumer(count));
    }
}
