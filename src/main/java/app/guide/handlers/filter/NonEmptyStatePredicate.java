/*
 * Keeps only RecyclerView.State values whose didStructureChange() is false; the item count is
 * never consulted, and one shared INSTANCE serves all callers because it holds no state.
 */
package app.guide.handlers.filter;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Passes states whose structure did not change.
 */
public final class NonEmptyStatePredicate implements Predicate {

    public static final NonEmptyStatePredicate INSTANCE =
            new NonEmptyStatePredicate();

    @Override
    public final boolean test(Object o) {
        final RecyclerView.State state = (RecyclerView.State) o;

        return !state.didStructureChange();
    }
}
