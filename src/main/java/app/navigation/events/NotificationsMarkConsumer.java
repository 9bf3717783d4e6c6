/*
 * Shows or hides the notifications mark on the base activity of each fragment it receives, using a
 * flag fixed when the consumer is built.
 */
package app.navigation.events;

import androidx.core.util.Consumer;

import com.brivivel.android.app.fragments.base.BaseAppFragment;

public final class NotificationsMarkConsumer implements Consumer {
    public final boolean showMark;

    public NotificationsMarkConsumer(boolean showMark) {
        this.showMark = showMark;
    }

    @Override
    public final void accept(Object obj) {
        boolean showMark = this.showMark;
        ((BaseAppFragment) obj).getBaseActivity().showNotificationsMark(showMark);
    }
}
