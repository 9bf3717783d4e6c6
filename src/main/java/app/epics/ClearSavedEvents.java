/*
 * Used as a mapping function: each action saves null under the EVENTS key and yields an empty
 * Observable, so a flattening operator emits nothing further.
 */
package app.epics;

import com.brivivel.android.app.persistance.BuilderStorageKeys;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class ClearSavedEvents implements Function<Object, Object> {

    public final Persister persister;

    public ClearSavedEvents(Persister persister) {
        this.persister = persister;
    }

    @Override
    public Object apply(Object object) {
        // The cast requires an Action; its values are not read.
        Action action = (Action) object;
        persister.save(BuilderStorageKeys.EVENTS, null);
        return Observable.empty();
    }
}
