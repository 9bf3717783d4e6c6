package com.brivivel.android.app.mvp.schedule

import org.threeten.bp.LocalDate

/**
 * Stores position in rv (date, item, offset)
 */
data class ScheduleViewPosition(
    val date: LocalDate,
    val item: Int,
    val offset: Int
)
