package app.epics;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.persistance.BuilderStorageKeys;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

/**
 * Builds a local events cache from a loaded action's three values and saves it under the builder
 * events key.
 */
public final class LocalEventsCacheSaver implements Consumer<Action> {

    public final Persister persister;

    public LocalEventsCacheSaver(final Persister persister) {
        this.persister = persister;
    }

    @Override
    public void accept(final Action action) {
        // Values are expected as list, boolean, list; a null second value fails when unboxed.
        final List localNow = (List) action.values[0];
        final boolean hasNext = (boolean) action.values[1];
        final List projects = (List) action.values[2];
        // Note the reorder: create takes local events, projects, then hasNext, not the action's
        // own order.
        persister.save(BuilderStorageKeys.EVENTS, BuilderEvents.Cache.create(localNow, projects, hasNext));
    }
}
