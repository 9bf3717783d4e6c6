/*
 * Turns any error into false, so a Boolean stream recovering with it completes normally instead of
 * failing.
 */
package app.fragments.profile.listeners;

import io.reactivex.rxjava3.functions.Function;

public final class VerificationErrorToFalseMapper implements Function<Throwable, Boolean> {
    public static final VerificationErrorToFalseMapper INSTANCE = new VerificationErrorToFalseMapper();

    @Override
    public Boolean apply(Throwable throwable) {
        return false;
    }
}
