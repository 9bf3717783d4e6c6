/*
 * Passes only USER_PROFILE_ERROR actions whose error RpcAuthErrorHandler classifies as an
 * authentication error.
 */
package app.epics2;

import com.brivivel.android.app.providers.retroapi.management.RpcAuthErrorHandler;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Predicate;

public final class UserProfileErrorPredicate implements Predicate<Action> {

    public static final UserProfileErrorPredicate INSTANCE = new UserProfileErrorPredicate();

    @Override
    public boolean test(Action action) {
        // && short-circuits, so values[0] is cast to Throwable only for the profile error type,
        // and that type must carry a Throwable first.
        return "USER_PROFILE_ERROR".equals(action.type)
                && RpcAuthErrorHandler.isAuthenticationError((Throwable) action.values[0]);
    }
}
