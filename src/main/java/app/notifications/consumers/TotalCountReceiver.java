/*
 * Forwards each emitted Integer to the notifications presenter's withView inside a
 * NewNotificationsCountConsumer, so the view shows it as the new-notifications count.
 */
package app.notifications.consumers;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class TotalCountReceiver implements Consumer<Integer> {

    public final NotificationsPresenterImpl presenter;

    public TotalCountReceiver(NotificationsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer count) {
        presenter.withView(new NewNotificationsCountConsumer(count));
    }
}
