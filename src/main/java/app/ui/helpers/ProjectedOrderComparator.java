/*
 * Comparator that orders items by the natural order of a key taken from each item through a
 * projection.
 */
package app.ui.helpers;

import com.brivivel.android.app.utils.actions.Function;

import java.util.Comparator;

public final class ProjectedOrderComparator<T, U extends Comparable<U>> implements Comparator<T> {
    public final Function<T, U> projection;

    public ProjectedOrderComparator(Function<T, U> projection) {
        this.projection = projection;
    }

    @Override
    public int compare(T one, T another) {
        // Keys are recomputed on each call rather than cached, so the projection must return the
        // same key for the same item throughout a sort.
        U firstProjection = projection.apply(one);
        U secondProjection = projection.apply(another);

        // Ascending order; wrap with Comparator reversed for descending.
        return firstProjection.compareTo(secondProjection);
    }
}
