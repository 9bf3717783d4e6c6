/*
 * Predicate on a List that is true when the list lacks the held item, judged by the list's
 * contains and so by equals.
 */
package app.rx;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

public final class NotInListPredicate implements Predicate {
    public final Object item;

    @Override
    public final boolean test(Object list) {
        return !((List) list).contains(item);
    }

    public NotInListPredicate(Object item) {
        this.item = item;
    }
}
