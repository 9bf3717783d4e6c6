/*
 * Reads the attendees cache and turns it into a restore action carrying the items, cursor, sorting
 * and filters. With no cache stored it returns an empty Optional, so a caller can emit nothing
 * instead of a null.
 */
package app.epics;

import com.github.andrewoma.dexx.collection.IndexedLists;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.utils.actions.Optional;

import java.util.concurrent.Callable;

import timber.log.Timber;

public final class RestoreAttendeesCallable implements Callable<Optional> {

    public final Persister persister;

    public RestoreAttendeesCallable(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Optional call() {
        final Attendees.Cache cache = persister.load(StorageKeys.ATTENDEES);
        Optional optional;
        if (cache == null) {
            optional = Optional.empty();
        } else {
            // Logged before the restore action is built, so the log shows what was read from
            // storage.
            Timber.d("attendees restored, size = %d, cursor = %s, sorting = %s", cache.attendees().size(), cache.cursor(), cache.sorting());
            // The items are copied into a dexx indexed list first; ofNullable also covers a null
            // result from restore.
            optional = Optional.ofNullable(Attendees.actions.restore(IndexedLists.copyOf(cache.attendees()), cache.cursor(),
                    cache.sorting(), cache.filters()));
        }
        return optional;
    }
}
