/*
 * Orders days by the natural ordering of their dates, using the date type's compareTo; the shared
 * instance holds no state.
 */
package app.ui.guide.schedule;

import com.brivivel.android.app.model.features.items.Day;

import java.util.Comparator;

public final class DayDateComparator implements Comparator {
    public static final DayDateComparator instance = new DayDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        Day day = (Day) o1;
        Day day2 = (Day) o2;
        return day.date().compareTo(day2.date());
    }
}
