/*
 * Converts a fetched unread notifications count into an unreadLoaded action carrying that count;
 * UnreadCountFetchMapper applies it to each successful response.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.model.notifications.NotificationsUnreadCount;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class UnreadLoadedMapper implements Function<NotificationsUnreadCount, Action> {

    public static final UnreadLoadedMapper INSTANCE = new UnreadLoadedMapper();

    @Override
    public Action apply(NotificationsUnreadCount notificationsUnreadCount) {
        return Notifications.actions.unreadLoaded(notificationsUnreadCount.unreadCount());
    }
}
