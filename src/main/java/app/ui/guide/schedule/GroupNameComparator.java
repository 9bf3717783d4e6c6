/*
 * Orders groups by name, placing the uncategorized group last.
 */
package app.ui.guide.schedule;

import com.brivivel.android.app.model.features.items.Group;

import java.util.Comparator;

public final class GroupNameComparator implements Comparator {
    public static final GroupNameComparator instance = new GroupNameComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // Names compare with String.compareTo, so case matters: "Beta" sorts before "alpha"
        // because 'B' is 66 and 'a' is 97. Calling equals on the constant lets a group with a null
        // id fall through to the name comparison.
        Group group = (Group) o1;
        Group group2 = (Group) o2;
        // The uncategorized group always sorts last
        return "id_uncategorized".equals(group.id()) ? 1 : "id_uncategorized".equals(group2.id()) ? -1 : group.name().compareTo(group2.name());
    }
}
