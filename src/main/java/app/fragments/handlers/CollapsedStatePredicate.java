/*
 * Shared stateless predicate that passes only search states equal to COLLAPSED.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;

import io.reactivex.rxjava3.functions.Predicate;

public final class CollapsedStatePredicate implements Predicate<AbstractSearchableFragment.SearchState> {
    public static final CollapsedStatePredicate INSTANCE = new CollapsedStatePredicate();

    @Override
    public final boolean test(AbstractSearchableFragment.SearchState searchState) {
        // Here equals is called on the argument, so a null state throws rather than failing the
        // test.
        return searchState.equals(AbstractSearchableFragment.SearchState.COLLAPSED);
    }
}
