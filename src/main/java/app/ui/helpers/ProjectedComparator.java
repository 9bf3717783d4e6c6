/*
 * Comparator that orders items by a comparable key extracted from each one by a projection
 * function.
 */
package app.ui.helpers;

import com.brivivel.android.app.utils.actions.Function;

import java.util.Comparator;

public final class ProjectedComparator<T, U extends Comparable<U>> implements Comparator<T> {
    public final Function<T, U> projection;

    public ProjectedComparator(Function<T, U> projection) {
        this.projection = projection;
    }

    @Override
    public int compare(T one, T another) {
        // The projection runs on both items on every comparison, so a sort calls it many times per
        // item and it should be cheap.
        U firstProjection = projection.apply(one);
        U secondProjection = projection.apply(another);

        // A null key for the first item throws NullPointerException; ties return 0, keeping
        // equal-key order in stable sorts.
        return firstProjection.compareTo(secondProjection);
    }
}
