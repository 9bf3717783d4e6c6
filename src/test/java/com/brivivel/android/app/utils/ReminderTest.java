package com.brivivel.android.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The reminder a stored briefcase's minutes stand for: known minutes give their reminder,
 * -1 the hidden one, anything else none.
 */
public class ReminderTest {

    @Test
    public void storedMinutesGiveTheirReminder() {
        assertEquals(Reminder.MIN_10, Reminder.findByMinutes(10));
        assertEquals(Reminder.MIN_60, Reminder.findByMinutes(60));
        assertEquals(Reminder.NONE, Reminder.findByMinutes(0));
        assertEquals(Reminder.HIDDEN, Reminder.findByMinutes(-1));
        assertEquals(Reminder.NONE, Reminder.findByMinutes(45));
    }
}
