/*
 * Passes items whose id sorts at or after minId by string comparison; a null minId passes every
 * item.
 */
package app.items.streaming;

import com.brivivel.android.app.data.Identifiable;

import io.reactivex.rxjava3.functions.Predicate;

public final class IdNotLessThanPredicate implements Predicate<Identifiable> {

    public final String minId;

    public IdNotLessThanPredicate(String minId) {
        this.minId = minId;
    }

    @Override
    public boolean test(Identifiable item) {
        // Example with minId "b": ids "b" and "c" pass, "a" fails.
        return minId == null || item.getId().compareTo(minId) >= 0;
    }
}
