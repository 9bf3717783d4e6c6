/*
 * Supplies the two timezone options for one schedule and stores the user's choice through
 * ScheduleConfigsProvider. attachView records the schedule id before calling the base attach, and
 * attach then subscribes to that schedule's updates. Each update becomes a LOCAL option with the
 * device zone and a SCHEDULE option with the schedule's zone, delivered on the main thread. Saving
 * writes the type either to this schedule or to all schedules.
 */
package com.brivivel.android.app.fragments.schedule.timezone

import com.brivivel.android.app.R
import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import com.brivivel.android.app.providers.extensions.timezone

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import org.threeten.bp.ZoneId

import timber.log.Timber

class ScheduleTimezonePresenterImpl(
    private val appConfigsProvider: AppConfigsProvider,
    private val scheduleProvider: ScheduleProvider,
    private val scheduleConfigsProvider: ScheduleConfigsProvider
) : BasePresenter<ScheduleTimezonePresenter.View>(), ScheduleTimezonePresenter {

    /**
     * Set by attachView; attach, saveTimeZone and hasOtherSchedulesWithNonLocalTimezone read it,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scheduleId: String

    override fun attachView(view: ScheduleTimezonePresenter.View, featureId: String) {
        scheduleId = featureId
        super.attachView(view)
    }

    /**
     * Returns false when there is no app stage config or data. It counts other schedules whose
     * zone differs from the device zone and whose display type is not LOCAL; e.g. a foreign-zone
     * schedule shown as SCHEDULE counts, but the same schedule shown as LOCAL does not.
     */
    override fun hasOtherSchedulesWithNonLocalTimezone(): Boolean {
        val schedules = appConfigsProvider.appStageConfig?.data()
            ?.getFeaturesByClass(ScheduleFeature::class.java) ?: return false
        var count = 0
        val timezoneSettings = scheduleConfigsProvider.scheduleTimeZoneSettings()
        val localZoneId = ZoneId.systemDefault()
        schedules.forEach {
            if (it.id() != scheduleId && it.timezone != localZoneId &&
                timezoneSettings.displayTimeZoneTypeFor(it.id()) != ScheduleTimeZoneType.LOCAL) {
                count++
            }
        }
        return count > 0
    }

    /**
     * Uses the passed id, not the stored scheduleId, so it does not depend on attachView having
     * run.
     */
    override fun initialTimeZoneType(scheduleId: String): ScheduleTimeZoneType {
        return scheduleConfigsProvider.scheduleTimeZoneType(scheduleId)
    }

    override fun saveTimeZone(timezoneType: ScheduleTimeZoneType, useForAllSchedules: Boolean) {
        if (useForAllSchedules) {
            scheduleConfigsProvider.changeAllSchedulesTimezone(timezoneType)
        } else {
            scheduleConfigsProvider.changeScheduleTimezone(scheduleId, timezoneType)
        }
    }

    /**
     * Rebuilds both options on every schedule update, so a changed schedule zone reaches the list.
     * An error is logged and ends the stream, and a null view drops the list.
     */
    override fun attach(view: ScheduleTimezonePresenter.View?, cs: CompositeDisposable) {
        cs.add(scheduleProvider.getScheduleUpdates(scheduleId)
            .map {
                listOf(
                    ScheduleTimeZone(ScheduleTimeZoneType.LOCAL, R.string.timezone_type_current, ZoneId.systemDefault()),
                    ScheduleTimeZone(ScheduleTimeZoneType.SCHEDULE, R.string.timezone_type_schedule, it.timezone)
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onTimezonesUpdated(it)
            }, {
                Timber.e(it, "Failed to load list of timezones")
            }))
    }
}
