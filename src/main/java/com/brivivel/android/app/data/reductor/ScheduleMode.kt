/*
 * Which sessions a schedule shows; ScheduleConfig defaults to HIDDEN.
 */
package com.brivivel.android.app.data.reductor

enum class ScheduleMode {
    HIDDEN,
    SHOW_FULL,
    SHOW_REGISTERED_ONLY,
}
