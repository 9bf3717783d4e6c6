/** Stand-in for the Zoom SDK class us.zoom.androidlib.util.TimeUtil (not served by any registry): only the members this app calls. */
package us.zoom.androidlib.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.util.Calendar;

public class TimeUtil {
    /** The calendar's date in the given format. */
    public static String b(DateFormat format, Calendar calendar) {
        return format.format(calendar.getTime());
    }

    /** Time of day. */
    public static String d(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_TIME);
    }

    /** Date and time. */
    public static String e(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    /** Date. */
    public static String g(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE);
    }

    /** A duration in seconds as [h:]mm:ss. */
    public static String j(long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }

    /** Whether both times fall on the same day. */
    public static boolean l(long first, long second) {
        return m(first, second);
    }

    /** Whether both times fall on the same day. */
    public static boolean m(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
