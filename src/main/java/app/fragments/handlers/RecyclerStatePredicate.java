package app.fragments.handlers;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Predicate;

public final class RecyclerStatePredicate implements Predicate<RecyclerView.State> {
    public static final RecyclerStatePredicate INSTANCE = new RecyclerStatePredicate();

    @Override
    public final boolean test(RecyclerView.State state) {
        // Passes only states whose g flag is false; the flag is used as it stands.
        return !state.g;
    }
}
