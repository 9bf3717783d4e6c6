/*
 * Lets through only text that is neither null nor empty. It keeps no state, so one shared instance
 * serves all uses.
 */
package app.navigation.events;

import android.text.TextUtils;

import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;

import io.reactivex.rxjava3.functions.Predicate;

public final class NonEmptyStringPredicate implements Predicate {
    public static final NonEmptyStringPredicate INSTANCE = new NonEmptyStringPredicate();

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) {
        String text = (String) obj;
        // static read that makes sure SearchFragment is initialized
        int zero = SearchFragment.ZERO;
        // A string made only of spaces still passes, because only null and zero length count as
        // empty.
        return !TextUtils.isEmpty(text);
    }
}
