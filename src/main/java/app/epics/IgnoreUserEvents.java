/*
 * Ends a user-events pipeline: each dexx Set of strings maps to an empty Observable, so switchMap
 * emits no actions.
 */
package app.epics;

import com.github.andrewoma.dexx.collection.Set;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class IgnoreUserEvents implements Function<Object, Object> {

    public static final IgnoreUserEvents instance = new IgnoreUserEvents();

    @Override
    public Object apply(Object object) {
        Set<String> set = (Set<String>) object;
        return Observable.empty();
    }
}
