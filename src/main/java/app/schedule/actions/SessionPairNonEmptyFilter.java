/*
 * Shared, stateless predicate, held as a single INSTANCE, that passes a pair only when its second
 * element, a list, has at least one entry.
 */
package app.schedule.actions;

import android.util.Pair;

import com.brivivel.android.app.fragments.schedule.BaseSessionFragment;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

public final class SessionPairNonEmptyFilter implements Predicate<Pair<?, ? extends List<?>>> {
    public static final SessionPairNonEmptyFilter INSTANCE = new SessionPairNonEmptyFilter();

    @Override
    public final boolean test(Pair<?, ? extends List<?>> o) {
        Pair<?, List<?>> it = (Pair<?, List<?>>) o;

        int zeroConst = BaseSessionFragment.ZERO;
        // For example, Pair(feature, []) is filtered out. A null list would throw and end the
        // stream with an error.
        return !it.second.isEmpty();
    }
}
