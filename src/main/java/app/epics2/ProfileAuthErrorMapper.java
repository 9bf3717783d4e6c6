package app.epics2;

import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Ends the handling of a profile authentication error: the profile has already been cleared as a
 * side effect, so no further action is dispatched.
 */
public final class ProfileAuthErrorMapper implements Function<Action, Observable<Action>> {

    public static final ProfileAuthErrorMapper instance = new ProfileAuthErrorMapper();

    @Override
    public Observable<Action> apply(Action action) {
        return Observable.empty();
    }
}
