/*
 * Maps any action to an empty Observable, so an epic that uses it in switchMap keeps its upstream
 * side effects but emits no actions.
 */
package app.epics;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class EmptyActionMapper implements Function<Object, Object> {

    public static final EmptyActionMapper instance = new EmptyActionMapper();

    @Override
    public Object apply(Object object) {
        // The cast throws ClassCastException for non-Action input.
        final Action action = (Action) object;
        return Observable.empty();
    }
}
