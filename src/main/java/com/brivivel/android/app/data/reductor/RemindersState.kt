/*
 * Immutable reminder state: ReminderInfo entries keyed by session id.
 */
package com.brivivel.android.app.data.reductor

data class RemindersState(val remindersMap: Map<String, ReminderInfo> = emptyMap())
