/*
 * Shared predicate that passes a query only when it is neither null nor zero length; a
 * whitespace-only query still passes.
 */
package app.fragments.handlers;

import android.text.TextUtils;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyQueryPredicate implements Predicate<String> {
    public static final NonEmptyQueryPredicate INSTANCE = new NonEmptyQueryPredicate();

    @Override
    public final boolean test(String query) {
        return !TextUtils.isEmpty(query);
    }
}
