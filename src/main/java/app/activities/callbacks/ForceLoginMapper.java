/*
 * Replaces any item with the reason string "force_login", which LoginProblemHandler turns into
 * switching to the sign-up content.
 */
package app.activities.callbacks;

import io.reactivex.rxjava3.functions.Function;

public final class ForceLoginMapper implements Function {

    public static final ForceLoginMapper INSTANCE = new ForceLoginMapper();

    @Override
    public Object apply(Object t) {
        return "force_login";
    }
}
