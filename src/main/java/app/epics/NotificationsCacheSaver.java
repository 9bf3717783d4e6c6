/*
 * Saves the notification state to storage under the notifications key, reading it from the store
 * at the moment the consumer runs rather than from the value passed in.
 */
package app.epics;

import com.brivivel.android.app.data.reductor.Notifications;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.functions.Consumer;

public final class NotificationsCacheSaver implements Consumer<Notifications.State> {

    public final Persister persister;
    public final Store store;

    public NotificationsCacheSaver(final Store store,
                                   final Persister persister) {
        this.store = store;
        this.persister = persister;
    }

    @Override
    public void accept(final Notifications.State ignored) {
        // Reading the store here means the latest state is saved even when the emitted value is
        // older; the store's state must be a GlobalAppState.
        final GlobalAppState globalState = (GlobalAppState) store.getState();
        final Notifications.State currentState = globalState.notifications();

        // The list is converted with asList() before caching; unread count, cursor, hasNext and read
        // mark travel with it so pagination can resume from cache.
        final Notifications.Cache cache = Notifications.Cache.create(
                currentState.notifications().asList(),
                currentState.unread(),
                currentState.cursor(),
                currentState.hasNext(),
                currentState.readMark()
        );

        persister.save(StorageKeys.NOTIFICATIONS, cache);
    }
}
