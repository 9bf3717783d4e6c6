package app.epics2;

import com.brivivel.android.app.model.briefcase.Briefcase;

import java.util.Comparator;

/**
 * Orders norlarix by rev ascending; both must have a non-null rev or the comparison throws.
 */
public final class BriefcaseRevComparator implements Comparator {

    public static final BriefcaseRevComparator instance = new BriefcaseRevComparator();

    @Override
    public int compare(Object first, Object second) {
        final Briefcase briefcase1 = ((Briefcase) first);
        final Briefcase briefcase2 = ((Briefcase) second);

        return briefcase1.rev().compareTo(briefcase2.rev());
    }
}
