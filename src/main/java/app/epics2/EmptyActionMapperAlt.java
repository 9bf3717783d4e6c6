/*
 * Ignores its input and returns an empty observable; IgnoreBlockedProfilesSaveEpic uses it so its
 * chain emits no actions.
 */
package app.epics2;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;

public final class EmptyActionMapperAlt implements Function {

    public static final EmptyActionMapperAlt instance = new EmptyActionMapperAlt();

    @Override
    public Object apply(Object value) throws Throwable {
        return Observable.empty();
    }
}
