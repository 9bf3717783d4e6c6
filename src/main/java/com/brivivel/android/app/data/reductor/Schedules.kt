/*
 * Extension functions read and update the per-schedule config and view-position maps of
 * SchedulesState, and derive time-zone settings from the configs. Each update copies the map, puts
 * one entry and returns a new state; the receiver is left as it was.
 */
package com.brivivel.android.app.data.reductor

/**
 * An unknown id gets a new config carrying the default display zone; that config is not added to
 * the map.
 */
fun SchedulesState.findConfig(scheduleId: String): ScheduleConfig =
    configs.getOrElse(scheduleId) {
        ScheduleConfig(
            displayTimeZone = defaultDisplayTimeZone
        )
    }

fun SchedulesState.findViewPosition(scheduleId: String): SchedulesState.ViewPosition? =
    viewPositions[scheduleId]

fun SchedulesState.updateConfig(scheduleId: String, config: ScheduleConfig) =
    copy(
        configs = configs.toMutableMap().apply { put(scheduleId, config) }
    )

fun SchedulesState.updateViewPosition(scheduleId: String, viewPosition: SchedulesState.ViewPosition) =
    copy(
        viewPositions = viewPositions.toMutableMap().apply { put(scheduleId, viewPosition) }
    )

fun SchedulesState.schedulesTimeZoneSettings(): TimeZoneSettings {
    // Only schedules whose zone differs from the default become overrides. For example, configs
    // {a: default, b: other zone} give overrides {b: other zone}.
    val overriddenTimeZone = configs
        .map { (id, config) -> id to config.displayTimeZone }
        .filter { (_, timeZone) -> timeZone != defaultDisplayTimeZone }
        .toMap()
    return TimeZoneSettings(
        baseTimeZone = defaultDisplayTimeZone,
        overridenTimeZones = overriddenTimeZone
    )
}
