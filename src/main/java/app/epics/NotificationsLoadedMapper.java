/*
 * Builds the loaded action for a further page of notifications by joining the notifications
 * already in the store with the new response's items. The store is read when the response arrives,
 * not when the request started.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.ScrollableListResponse;
import com.brivivel.android.app.utils.FunctionalUtils;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

public final class NotificationsLoadedMapper implements Function<ScrollableListResponse, Action> {

    public final Store<GlobalAppState> store;

    public NotificationsLoadedMapper(Store<GlobalAppState> store) {
        this.store = store;
    }

    @Override
    public Action apply(ScrollableListResponse response) {
        Timber.d("Loaded %d more notifications", response.items().size());
        List currentNotifications = store.getState()
                .notifications()
                .notifications();
        // The joined list comes from FunctionalUtils.appendAll with the current list first; the
        // response's next page cursor and hasNext flag are passed on so the following page can be
        // requested.
        List notifications = FunctionalUtils.appendAll(currentNotifications, response.items());
        return Notifications.actions.loaded(notifications, response.nextPageCursor(), response.hasNext());
    }
}
