package app.ui.guide.schedule;

import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.Day;

import java.util.Comparator;

/**
 * Orders days by date, oldest first; dates must be non-null.
 */
public final class DayDateComparator implements Comparator {
    public static final DayDateComparator instance = new DayDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Day day = (Day) obj;
        Day day2 = (Day) obj2;
        String str = ScheduleFeature.TYPE;
        return day.date().compareTo(day2.date());
    }
}
