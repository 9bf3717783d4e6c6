/*
 * Predicate that uses a Boolean item as its own result, so a filter keeps true items and drops
 * false ones. A non-Boolean item throws ClassCastException.
 */
package app.rx;

import com.brivivel.android.app.utils.rx.RxPredicate;

import io.reactivex.rxjava3.functions.Predicate;

public final class IdentityPredicate implements Predicate {
    public static final IdentityPredicate INSTANCE = new IdentityPredicate();

    @Override
    public final boolean test(Object value) {
        Boolean flag = (Boolean) value;
        // reading the field initializes RxPredicate
        Predicate<Boolean> not = RxPredicate.not;
        return flag;
    }
}
