/*
 * Shared predicate that passes only recycler layout states in which the adapter's item structure
 * did not change since the last layout.
 */
package app.fragments.handlers;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Predicate;

public final class RecyclerStatePredicate implements Predicate<RecyclerView.State> {
    public static final RecyclerStatePredicate INSTANCE = new RecyclerStatePredicate();

    @Override
    public final boolean test(RecyclerView.State state) {
        return !state.didStructureChange();
    }
}
