/*
 * Stateless predicate, shared through the single instance field, that accepts an appearance state
 * only when its appearance is non-null.
 */
package app.guide.handlers;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;

import io.reactivex.rxjava3.functions.Predicate;

public final class AppearanceFilterPredicate implements Predicate {
    public static final AppearanceFilterPredicate instance = new AppearanceFilterPredicate();

    @Override
    public final boolean test(Object obj) {
        int dashboardValue = GuideDashboardFragment.defaultValue;
        return ((AppearanceSettings.State) obj).appearance() != null;
    }
}
