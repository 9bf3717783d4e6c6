/*
 * Forwards each Integer count from an Rx stream to the notifications presenter's withView, wrapped
 * in a new NewMessagesCountConsumer bound to that count.
 */
package app.notifications.consumers;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewMessagesCountReceiver implements Consumer<Integer> {

    public final NotificationsPresenterImpl presenter;

    public NewMessagesCountReceiver(NotificationsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer count) {
        presenter.withView(new NewMessagesCountConsumer(count));
    }
}
