/*
 * Combines a notifications state with a map of per-event cleared marks into a new list.
 * Notifications whose id is at or below their event's mark are dropped, and unseen ones whose id
 * does not exceed the cutoff come back marked seen. All ids are compared as strings.
 */
package app.ads.order;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.model.notifications.Notification;

import java.util.ArrayList;
import java.util.Map;

/**
 * Untyped BiFunction: apply casts its arguments, so callers must pass a Notifications.State and a
 * Map from event to mark string, or a ClassCastException follows.
 */
public final class UnseenNotificationsFilter implements io.reactivex.rxjava3.functions.BiFunction<Object, Object, Object> {
    /**
     * Ids at or below this value count as already seen.
     */
    public final String cutoffId;
    @Override
    public final Object apply(Object notificationsState, Object lastEventMarks) {
        String cutoffId = this.cutoffId;
        Notifications.State state = (Notifications.State) notificationsState;
        Map marks = (Map) lastEventMarks;
        ArrayList<Notification> result = new ArrayList<>();
        for (Notification notification : state.notifications()) {
            String event = notification.event();
            // drops notifications at or below the cleared mark of their event
            if (marks.containsKey(event)) {
                String mark = (String) marks.get(event);
                if (notification.getId().compareTo(mark) <= 0) {
                    continue;
                }
            }

            // Example with cutoff "b5": an unseen "b3" becomes seen through withSeen, while an
            // unseen "b7" stays unseen.
            if (!notification.seen() && cutoffId.compareTo(notification.id()) >= 0) {
                notification = notification.withSeen(true);
            }

            result.add(notification);
        }

        // Surviving notifications keep their input order in a new ArrayList.
        return result;
    }

    public UnseenNotificationsFilter(String cutoffId) {
        this.cutoffId = cutoffId;
    }
}
