/*
 * Bundles a session's identifiers and title with its alarm time and Reminder.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.utils.Reminder

data class ReminderInfo(
    val appId: String,
    val eventId: String,
    val sessionId: String,
    val sessionTitle: String,
    val alarmTime: Long,
    val reminder: Reminder
)
