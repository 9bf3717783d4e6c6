/*
 * Shows a captured count as the total count on the notifications view, passing the stored Integer
 * unchanged.
 */
package app.notifications.consumers;

import androidx.core.util.Consumer;

import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;

public final class TotalCountConsumer implements Consumer<NotificationsPresenter.View> {

    public final Integer count;

    public TotalCountConsumer(Integer count) {
        this.count = count;
    }

    @Override
    public void accept(NotificationsPresenter.View view) {
        view.showTotalCount(count);
    }
}
