/*
 * Persists the user events under USER_EVENTS as a java.util.TreeSet built from the dexx set. The
 * stored strings are therefore in natural sorted order, in a standard mutable collection.
 */
package app.epics;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.github.andrewoma.dexx.collection.Set;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.TreeSet;

public final class SaveUserEvents implements Consumer<Object> {

    public final Persister persister;

    public SaveUserEvents(Persister persister) {
        this.persister = persister;
    }

    @Override
    public void accept(Object object) {
        Set<String> set = (Set<String>) object;
        persister.save(StorageKeys.USER_EVENTS, new TreeSet(set.asSet()));
    }
}
