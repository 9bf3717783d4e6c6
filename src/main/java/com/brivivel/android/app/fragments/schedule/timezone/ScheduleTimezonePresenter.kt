/*
 * Contract between the timezone screen and its presenter: attachView binds the view to one
 * schedule id, the view receives the option list through onTimezonesUpdated, and the presenter
 * reads and stores the chosen type.
 */
package com.brivivel.android.app.fragments.schedule.timezone

import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.mvp.Presenter

interface ScheduleTimezonePresenter : Presenter<ScheduleTimezonePresenter.View> {

    fun attachView(view: View, featureId: String)

    fun initialTimeZoneType(scheduleId: String): ScheduleTimeZoneType

    fun saveTimeZone(timezoneType: ScheduleTimeZoneType, useForAllSchedules: Boolean)

    fun hasOtherSchedulesWithNonLocalTimezone(): Boolean

    interface View {
        fun onTimezonesUpdated(timezones: List<ScheduleTimeZone>)
    }
}
