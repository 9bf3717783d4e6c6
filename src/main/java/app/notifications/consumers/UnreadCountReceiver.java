/*
 * Forwards each emitted unread count to the notifications presenter's withView inside a
 * TotalCountConsumer, so the view shows it through showTotalCount.
 */
package app.notifications.consumers;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;

import io.reactivex.rxjava3.functions.Consumer;

public final class UnreadCountReceiver implements Consumer<Integer> {

    public final NotificationsPresenterImpl presenter;

    public UnreadCountReceiver(NotificationsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Integer count) {
        presenter.withView(new TotalCountConsumer(count));
    }
}
