/*
 * Reactive filter that passes a pair only when the list in its second slot has at least one
 * element; the first slot is never read.
 */
package app.schedule.actions;

import android.util.Pair;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

public final class NonEmptyListPredicate implements Predicate<Pair<?, ? extends List<?>>> {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    @Override
    public final boolean test(Pair<?, ? extends List<?>> obj) {
        // Only pair.second is inspected, and it must be a non-null List for the check to run.
        Pair pair = (Pair) obj;
        // touches BaseSessionFragment so that it is initialized
        return !((List) pair.second).isEmpty();
    }
}
