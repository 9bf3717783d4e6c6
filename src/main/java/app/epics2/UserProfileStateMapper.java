/*
 * Ignores its input and returns an empty observable; UserProfileUpdateEpic uses it so its chain
 * emits no actions after the cache sync.
 */
package app.epics2;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class UserProfileStateMapper implements Function {

    public static final UserProfileStateMapper instance = new UserProfileStateMapper();

    @Override
    public Object apply(Object value) throws Throwable {
        return Observable.empty();
    }
}
