/*
 * Predicate that keeps false items and drops true ones when used in a filter. A null value throws
 * NullPointerException on unboxing.
 */
package app.rx;

import com.brivivel.android.app.utils.rx.RxPredicate;

import io.reactivex.rxjava3.functions.Predicate;

public final class NegatePredicate implements Predicate {
    public static final NegatePredicate INSTANCE = new NegatePredicate();

    @Override
    public final boolean test(Object value) {
        Boolean flag = (Boolean) value;
        // reading the field initializes RxPredicate
        Predicate<Boolean> not = RxPredicate.not;
        return !flag;
    }
}
