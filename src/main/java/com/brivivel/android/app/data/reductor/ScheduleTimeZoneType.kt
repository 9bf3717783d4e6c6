/*
 * Which time zone is used to display schedule times; ScheduleConfig defaults to LOCAL.
 */
package com.brivivel.android.app.data.reductor

enum class ScheduleTimeZoneType {
    SCHEDULE,
    LOCAL,
}
