/*
 * Stateless predicate, shared through INSTANCE. It passes an access-settings state only when the
 * state's view state returns false from checkAccess(), so a filter using it keeps only denied
 * states.
 */
package app.ui.callbacks;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;

import io.reactivex.rxjava3.functions.Predicate;

public final class AccessDeniedPredicate implements Predicate<AccessSettings.State> {
    public static final AccessDeniedPredicate INSTANCE = new AccessDeniedPredicate();

    @Override
    public final boolean test(AccessSettings.State o) {
        return !o.viewState().checkAccess();
    }
}
