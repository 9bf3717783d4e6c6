/*
 * Shared, stateless predicate, held as a single INSTANCE, that passes a pair only when its second
 * element, a list, is non-empty.
 */
package app.schedule.actions;

import android.util.Pair;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

public final class PairListNonEmptyFilter implements Predicate<Pair<?, ? extends List<?>>> {
    public static final PairListNonEmptyFilter INSTANCE = new PairListNonEmptyFilter();

    @Override
    public final boolean test(Pair<?, ? extends List<?>> o) {
        Pair<?, List<?>> it = (Pair<?, List<?>>) o;

        int zeroConst = BaseSessionFragment.ZERO;
        // For example, Pair(feature, []) is dropped and Pair(feature, [a]) passes. A null list
        // would throw here and end the stream with an error.
        return !it.second.isEmpty();
    }
}
