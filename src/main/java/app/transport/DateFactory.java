package app.transport;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Dates in UTC: made from their fields (months from 1), from 100-ns ticks since 0001-01-01, and
 * read back field by field or as milliseconds since the Unix epoch.
 */
public final class DateFactory {
    private DateFactory() {
    }

    private static Calendar utc(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        return calendar;
    }

    public static Date create(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTime();
    }

    public static Date fromTicks(long ticks) {
        return new Date((ticks - Epoch.unixEpochTicks) / 10000L);
    }

    /** Milliseconds since the Unix epoch. */
    public static long toTimestamp(Date date) {
        return date.getTime();
    }

    public static Date addSeconds(Date date, double seconds) {
        return new Date(date.getTime() + (long) (seconds * 1000));
    }

    public static int getYear(Date date) {
        return utc(date).get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        return utc(date).get(Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return utc(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(Date date) {
        return utc(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getHours(Date date) {
        return getHour(date);
    }

    public static int getMinute(Date date) {
        return utc(date).get(Calendar.MINUTE);
    }

    public static int getMinutes(Date date) {
        return getMinute(date);
    }

    public static int getSecond(Date date) {
        return utc(date).get(Calendar.SECOND);
    }

    public static int getSeconds(Date date) {
        return getSecond(date);
    }

    /** The date as 100-ns ticks since 0001-01-01, the inverse of fromTicks. */
    public static long toTicks(Date date) {
        return date.getTime() * 10000L + Epoch.unixEpochTicks;
    }
}
