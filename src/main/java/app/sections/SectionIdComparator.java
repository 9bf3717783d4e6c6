/*
 * Orders sectioned items by ascending section id. Integer.compare keeps the result correct for
 * large or negative ids, and the static block creates the single shared INSTANCE.
 */
package app.sections;

import com.brivivel.android.app.adapters.sections.SectionedItem;

import java.util.Comparator;

public final class SectionIdComparator implements Comparator {

    public static final SectionIdComparator INSTANCE;

    public SectionIdComparator() {
    }

    @Override
    public final int compare(Object first, Object second) {
        SectionedItem a = (SectionedItem)first;
        SectionedItem b = (SectionedItem)second;
        return Integer.compare(a.getSectionId(), b.getSectionId());
    }

    static {
        SectionIdComparator instance = new SectionIdComparator();
        INSTANCE = instance;
    }
}
