/*
 * Maps any action, whatever its type or payload, to a Notifications clearState action, so a stream
 * of triggers becomes a stream of clear requests.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class ClearNotificationsStateMapper implements Function<Action, Action> {

    public static final ClearNotificationsStateMapper INSTANCE = new ClearNotificationsStateMapper();

    @Override
    public Action apply(Action action) {
        return Notifications.actions.clearState();
    }
}
