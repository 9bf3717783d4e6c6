/*
 * Replaces any item with the reason string "access_code", which LoginProblemHandler turns into
 * starting the access code screen.
 */
package app.activities.callbacks;

import io.reactivex.rxjava3.functions.Function;

public final class AccessCodeMapper implements Function {

    public static final AccessCodeMapper INSTANCE = new AccessCodeMapper();

    @Override
    public Object apply(Object t) {
        return "access_code";
    }
}
