/*
 * Shared, stateless Rx filter that keeps only events whose card reports isFeatured.
 */
package app.events.callbacks;

import com.brivivel.android.app.model.events.Event;

import io.reactivex.rxjava3.functions.Predicate;

public final class FeaturedEventPredicate implements Predicate {

    public static final FeaturedEventPredicate instance = new FeaturedEventPredicate();

    @Override
    public boolean test(Object event) {
        return ((Event) event).card().isFeatured();
    }
}
