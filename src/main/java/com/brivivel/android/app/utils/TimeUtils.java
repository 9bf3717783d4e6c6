package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

import java.util.Locale;

/**
 * Dates, times and durations as the screens show them: event date spans, session times, relative
 * times of posts and notes.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** "Mar 5" */
    public static DateTimeFormatter monthDayFormatter(Context context) {
        return DateTimeFormatter.ofPattern("MMM d", Locale.getDefault());
    }

    /** "Thu, Mar 5" */
    public static DateTimeFormatter monthDayMediumFormatter(Context context) {
        return DateTimeFormatter.ofPattern("EEE, MMM d", Locale.getDefault());
    }

    /** "Thu, Mar 5, 2026" */
    public static DateTimeFormatter yearMonthDayMediumFormatter(Context context) {
        return DateTimeFormatter.ofPattern("EEE, MMM d, yyyy", Locale.getDefault());
    }

    /** The time of day in the device's 12 or 24 hour style: "14:05" or "2:05 PM". */
    public static String formatLocalTime(Context context, LocalDateTime time) {
        final String pattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "h:mm a";
        return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(time);
    }

    /** The day and the time of day: "Mar 5, 2026 14:05". */
    public static String formatLocalDate(Context context, LocalDateTime time) {
        return DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.getDefault()).format(time) + " " + formatLocalTime(context, time);
    }

    /**
     * A briefcase's moment (its timestamp, in seconds since the epoch, as notes carry it), as a date
     * and time in the device's style.
     */
    public static String formatDateTime(Context context, long timestamp) {
        return DateUtils.formatDateTime(context, timestamp * 1000,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /** "5 minutes ago", "Yesterday", ...; just now for moments under a minute ago. */
    public static String getRelativeTimeSpanString(long timestamp, Context context) {
        return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** How long ago the local time was; with no time, a long time ago. */
    public static String aLongTimeAgoIn(LocalDateTime time, Context context) {
        if (time == null) {
            return context.getString(R.string.a_long_time_ago);
        }
        final long millis = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return getRelativeTimeSpanString(millis, context);
    }

    /** A duration in seconds as "m:ss", or "h:mm:ss" from an hour on. */
    public static String durationToString(long seconds) {
        final long total = Math.max(0, seconds);
        final long hours = total / 3600;
        final long minutes = total % 3600 / 60;
        final long secs = total % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /** The day of a moment given in milliseconds, in the device's time zone. */
    public static LocalDate getDateFromTimestamp(long timestamp) {
        return Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * The days from start to end, the parts they share written once: "Mar 5, 2026",
     * "Mar 5 - 7, 2026", "Mar 30 - Apr 2, 2026", "Dec 30, 2025 - Jan 2, 2026". No start gives null.
     */
    public static String getDateSpan(Context context, LocalDate start, LocalDate end) {
        return dateSpan(start, end, true);
    }

    /** The same span without the year. */
    public static String getShortDateSpan(Context context, LocalDate start, LocalDate end) {
        return dateSpan(start, end, false);
    }

    private static String dateSpan(LocalDate start, LocalDate end, boolean withYear) {
        if (start == null) {
            return null;
        }
        final Locale locale = Locale.getDefault();
        final DateTimeFormatter monthDay = DateTimeFormatter.ofPattern("MMM d", locale);
        final String year = withYear ? ", " + start.getYear() : "";
        if (end == null || !end.isAfter(start)) {
            return monthDay.format(start) + year;
        }
        if (start.getYear() != end.getYear()) {
            final DateTimeFormatter full = DateTimeFormatter.ofPattern(withYear ? "MMM d, yyyy" : "MMM d", locale);
            return full.format(start) + " - " + full.format(end);
        }
        final String endText = start.getMonthValue() == end.getMonthValue()
                ? String.valueOf(end.getDayOfMonth()) : monthDay.format(end);
        return monthDay.format(start) + " - " + endText + (withYear ? ", " + end.getYear() : "");
    }

    /** True when today falls within the event's days. */
    public static boolean isHappeningNow(Event event) {
        final EventCard card = event.card();
        if (card == null || card.startDate() == null) {
            return false;
        }
        final LocalDate today = LocalDate.now();
        final LocalDate end = card.endDate() == null ? card.startDate() : card.endDate();
        return !today.isBefore(card.startDate()) && !today.isAfter(end);
    }
}
