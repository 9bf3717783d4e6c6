/*
 * Shared Rx filter that passes only strings that are neither null nor empty, as judged by
 * TextUtils.isEmpty.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override
    public boolean test(Object obj) {
        return !TextUtils.isEmpty((String) obj);
    }
}
