/*
 * Orders Pair objects by their first elements alone, handing that comparison to
 * MapFeature.GROUPS_SORT_FUNC; the second elements never take part in the ordering.
 */
package app.guide.handlers;

import android.util.Pair;

import com.brivivel.android.app.model.features.guide.MapFeature;

import java.util.Comparator;

/**
 * Sort groups
 */
public final class GroupsSortComparator implements Comparator {

    public static final GroupsSortComparator INSTANCE = new GroupsSortComparator();

    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object o1, Object o2) {
        final Pair p1 = (Pair) o1;
        final Pair p2 = (Pair) o2;

        return ((Comparator) MapFeature.GROUPS_SORT_FUNC).
                compare(p1.first, p2.first);
    }
}
