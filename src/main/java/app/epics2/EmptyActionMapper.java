/*
 * Maps any action to an empty stream for pipelines that run only for their side effects and must
 * dispatch nothing. It is stateless and shared as INSTANCE.
 */
package app.epics2;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class EmptyActionMapper
implements Function<Action,Observable<Action>> {

    public static final EmptyActionMapper INSTANCE = new EmptyActionMapper();

    @Override
    public Observable apply(Action o) {
        return Observable.empty();
    }
}
