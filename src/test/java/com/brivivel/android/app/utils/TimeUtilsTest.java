/*
 * Pins down the text TimeUtils gives for event date spans and media durations, with the default
 * locale set to US English before each test and put back after it, so the expected month
 * abbreviations hold whatever locale the machine runs with.
 */
package com.brivivel.android.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.threeten.bp.LocalDate;

/**
 * Event date spans and media durations as the cards and players show them.
 */
public class TimeUtilsTest {

    private Locale saved;

    @Before
    public void english() {
        // Kept so restore can put the machine's own locale back for later tests in the same JVM.
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restore() {
        Locale.setDefault(saved);
    }

    @Test
    public void dateSpanWritesTheSharedPartsOnce() {
        assertEquals("Mar 5, 2026", TimeUtils.getDateSpan(null, LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 5)));
        assertEquals("Mar 5 - 7, 2026", TimeUtils.getDateSpan(null, LocalDate.of(2026, 3, 5), LocalDate.of(2026, 3, 7)));
        assertEquals("Mar 30 - Apr 2, 2026", TimeUtils.getDateSpan(null, LocalDate.of(2026, 3, 30), LocalDate.of(2026, 4, 2)));
        assertEquals("Dec 30, 2025 - Jan 2, 2026", TimeUtils.getDateSpan(null, LocalDate.of(2025, 12, 30), LocalDate.of(2026, 1, 2)));
        assertEquals("Mar 5", TimeUtils.getShortDateSpan(null, LocalDate.of(2026, 3, 5), null));
        // A missing start date gives null rather than an empty string, even when the end date is
        // present.
        assertNull(TimeUtils.getDateSpan(null, null, LocalDate.of(2026, 3, 5)));
    }

    @Test
    public void durationShowsHoursOnlyFromAnHourOn() {
        assertEquals("0:07", TimeUtils.durationToString(7));
        assertEquals("2:05", TimeUtils.durationToString(125));
        assertEquals("1:01:01", TimeUtils.durationToString(3661));
        // A negative duration is expected to show as zero rather than with a sign.
        assertEquals("0:00", TimeUtils.durationToString(-4));
    }
}
