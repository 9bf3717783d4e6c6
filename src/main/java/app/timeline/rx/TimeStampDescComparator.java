/*
 * Orders timeline items newest first by comparing the second item's timestamp against the first's,
 * which reverses the natural ascending order.
 */
package app.timeline.rx;

import com.brivivel.android.app.model.timeline.TimeLineItem;

import java.util.Comparator;

public final class TimeStampDescComparator implements Comparator<TimeLineItem> {

    public static final TimeStampDescComparator INSTANCE = new TimeStampDescComparator();

    @Override
    public int compare(TimeLineItem a, TimeLineItem b) {
        return b.getTimeStamp().compareTo(a.getTimeStamp());
    }
}
