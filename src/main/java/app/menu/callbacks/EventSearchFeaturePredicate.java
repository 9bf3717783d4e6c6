/*
 * Shared, stateless Rx filter that keeps only EventSearchFeature instances. Because instanceof is
 * used, a null item yields false instead of throwing.
 */
package app.menu.callbacks;

import com.brivivel.android.app.model.features.fake.EventSearchFeature;

import io.reactivex.rxjava3.functions.Predicate;

public final class EventSearchFeaturePredicate implements Predicate {

    public static final EventSearchFeaturePredicate instance = new EventSearchFeaturePredicate();

    @Override
    public boolean test(Object feature) {
        return feature instanceof EventSearchFeature;
    }
}
