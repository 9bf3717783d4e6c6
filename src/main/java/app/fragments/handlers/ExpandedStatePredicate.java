/*
 * Shared stateless predicate that passes only search states equal to EXPANDED, the counterpart of
 * the collapsed check.
 */
package app.fragments.handlers;

import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;

import io.reactivex.rxjava3.functions.Predicate;

public final class ExpandedStatePredicate implements Predicate<AbstractSearchableFragment.SearchState> {
    public static final ExpandedStatePredicate INSTANCE = new ExpandedStatePredicate();

    @Override
    public final boolean test(AbstractSearchableFragment.SearchState searchState) {
        // A null state throws here, since equals is called on it.
        return searchState.equals(AbstractSearchableFragment.SearchState.EXPANDED);
    }
}
