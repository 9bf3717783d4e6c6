/*
 * Turns a scrollable list response into a notifications loaded action carrying its items, the
 * next-page cursor and the hasNext flag. The number of items is logged at debug level.
 */
package app.epics;

import com.github.andrewoma.dexx.collection.IndexedLists;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.model.ScrollableListResponse;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

import timber.log.Timber;

public final class NotificationsLoadedMapper2 implements Function<Object, Action> {

    public static final NotificationsLoadedMapper2 instance = new NotificationsLoadedMapper2();

    @Override
    public Action apply(Object response) {
        ScrollableListResponse scrollableListResponse = (ScrollableListResponse) response;

        Timber.d("Loaded %d notifications", scrollableListResponse.items().size());

        // IndexedLists.copyOf copies the items into an immutable dexx indexed list, so later
        // changes to the response's list do not reach the action.
        return Notifications.actions.loaded(
                IndexedLists.copyOf(scrollableListResponse.items()),
                scrollableListResponse.nextPageCursor(),
                scrollableListResponse.hasNext()
        );
    }
}
