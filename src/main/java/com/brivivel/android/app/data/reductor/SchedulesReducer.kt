package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.utils.Reminder
import com.brivivel.android.app.widget.extensions.ListPosition
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer
import kotlin.jvm.JvmStatic
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import timber.log.Timber

/**
 * Schedules reducer.
 */
@AutoReducer(
        initialState = "SchedulesState()",
        rehydrate = true
)
abstract class SchedulesReducer : Reducer<SchedulesState> {

    /**
     * Clear state on logout.
     */
    @Reduce(AppActions.USER_LOGOUT)
    fun clear(state: SchedulesState, persister: Persister?): SchedulesState = initialState()

    /**
     * Restore schedule configs, view positions and the overlap confirmation flag from storage.
     */
    @Reduce(AppActions.REHYDRATE)
    fun rehydrate(state: SchedulesState, persister: Persister): SchedulesState {
        // A missing stored map keeps the current configs.
        val configs = persister.load<Map<String, ScheduleConfig>>(StorageKeys.SCHEDULE_CONFIGS)
                ?.let { configs -> state.copy(configs = configs) } ?: state

        // A failing load of view positions is logged and ignored, so the configs loaded above
        // still apply.
        val viewPositions = runCatching { persister.load<Map<String, SchedulesState.ViewPosition>>(StorageKeys.SCHEDULE_VIEW_POSITIONS) }
            .onFailure { Timber.w("Failed to restore schedule view positions: ${it.message}") }
            .getOrNull()

        val viewPos = viewPositions?.let { configs.copy(viewPositions = it) } ?: configs

        // The stored flag replaces the current value unconditionally, whatever load returns when
        // nothing is stored.
        return viewPos.copy(needConfirmOverlap = persister.load(StorageKeys.NEED_CONFIRM_OVERLAP))
    }

    /**
     * Store user registration and select its ticket if it is the only one.
     */
    @Reduce(RegistrationActions.UPDATE_REGISTRATION)
    fun updateRegistration(state: SchedulesState, @Argument("scheduleId") scheduleID: String, @Argument("registration") registration: Registration): SchedulesState {
        // A ticket is auto-selected only when none was selected before and the registration has
        // exactly one ticket; an earlier choice is never overwritten.
        val config = state.findConfig(scheduleID)
        val updateConfig = config.copy(registration = registration)
        return state.updateConfig(scheduleID,
                if(config.selectedTicketId == null && registration.tickets.size == 1)
                    updateConfig.copy(selectedTicketId = registration.tickets.first().id) else updateConfig )
    }

    /**
     * Remove user registration.
     */
    @Reduce(RegistrationActions.REMOVE_REGISTRATION)
    fun removeRegistration(state: SchedulesState, @Argument("scheduleId") scheduleID: String): SchedulesState {
        // Only the registration is cleared; the selected ticket id, reminder and other settings
        // stay.
        return state.updateConfig(scheduleID, state.findConfig(scheduleID).copy(registration = null))
    }

    /**
     * Update default session reminder.
     */
    @Reduce(SessionActions.UPDATE_REMINDER)
    fun updateDefaultReminder(state: SchedulesState, @Argument("scheduleId") scheduleId: String, @Argument("reminder") reminder: Reminder): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(reminder = reminder))
    }

    /**
     * Save selected date to state.
     */
    @Reduce(ScheduleActions.SAVE_SELECTED_DAY)
    fun saveSelectedDay(state: SchedulesState, @Argument("scheduleId") scheduleId: String, @Argument("selectedDate") date: LocalDate): SchedulesState {
        // Keeps the saved per-day list positions and only replaces the date and timestamp.
        val position = state.findViewPosition(scheduleId)?.copy(date = date, time = LocalDateTime.now()) ?:
            SchedulesState.ViewPosition(date = date, time = LocalDateTime.now())
        return state.updateViewPosition(scheduleId, position)
    }

    /**
     * Save schedule view position.
     */
    @Reduce(ScheduleActions.SAVE_VIEW_POSITION)
    fun saveViewPosition(state: SchedulesState,
                               @Argument("scheduleId") scheduleId: String,
                               @Argument("selectedDate") date: LocalDate,
                               @Argument("position") position: Int,
                               @Argument("offset") offset: Int): SchedulesState {
        val time = LocalDateTime.now()
        // With no saved position a new one is built; the put below writes the same entry again,
        // which is harmless.
        val saved = state.findViewPosition(scheduleId) ?: SchedulesState.ViewPosition(dayPositionMap = mapOf(date to ListPosition(position, offset)), time = time)
        // Other days' positions are kept; only the given date's entry is replaced.
        val dayMap = saved.dayPositionMap.toMutableMap().apply { put(date, ListPosition(position, offset)) }
        return state.updateViewPosition(scheduleId, saved.copy(dayPositionMap = dayMap, time = time))
    }

    /**
     * Change time zone of all schedules to [ScheduleTimeZoneType].
     */
    @Reduce(ScheduleActions.CHANGE_ALL_SCHEDULES_DISPLAY_TIME_ZONE)
    fun changeDisplayTimeZoneForAllSchedules(state: SchedulesState, @Argument("timeZone") timeZoneType: ScheduleTimeZoneType): SchedulesState {
        val updated = state.configs.toMutableMap()
        // Only existing keys are reassigned, so iterating the key set while writing does not
        // change the map's structure.
        updated.keys.forEach {
            updated[it] = updated[it]?.copy(timeZoneType = timeZoneType) ?: return@forEach
        }
        // The global time zone is stored as well as each config's, so schedules without a config
        // yet can use it.
        return state.copy(configs = updated, timeZoneType = timeZoneType)
    }

    /**
     * Choice ticket to apply changes.
     */
    @Reduce(RegistrationActions.SELECT_TICKET)
    fun selectTicket(state: SchedulesState, @Argument("ticketId") ticketId: String): SchedulesState {
        val updated = state.configs.toMutableMap()
        // The same ticket id is set on every schedule config, not only one schedule.
        updated.forEach {
            updated[it.key] = updated[it.key]?.copy(selectedTicketId = ticketId) ?: return@forEach
        }
        // Schedules with no config get no selected ticket.
        return state.copy(configs = updated)
    }

    /**
     * Selected schedule change time zone for [ScheduleTimeZoneType].
     */
    @Reduce(ScheduleActions.CHANGE_SCHEDULE_DISPLAY_TIME_ZONE)
    fun changeScheduleDisplayTimeZone(state: SchedulesState,
                                         @Argument("scheduleId") scheduleId: String,
                                         @Argument("timeZone") timeZoneType: ScheduleTimeZoneType): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(timeZoneType = timeZoneType))
    }

    /**
     * Selected schedule mode change to [ScheduleMode].
     */
    @Reduce(ScheduleActions.SELECT_SCHEDULE_MODE)
    fun selectMode(state: SchedulesState,
                                  @Argument("scheduleId") scheduleId: String,
                                  @Argument("mode") mode: ScheduleMode): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(mode = mode))
    }

    /**
     * Save user choice to not receive notification
     * about no registration.
     */
    @Reduce(ScheduleActions.HIDE_NO_TICKET_NOTIFICATION)
    fun hideNoTicketNotification(state: SchedulesState, @Argument("scheduleId") scheduleId: String): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(hideNoTicketNotification = true))
    }

    /**
     * Save user choice to not receive notification
     * about no session modifications.
     */
    @Reduce(ScheduleActions.HIDE_NO_MODIFICATION)
    fun hideNoModification(state: SchedulesState, @Argument("scheduleId") scheduleId: String): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(hideNoModification = true))
    }

    /**
     * Set whether adding an overlapping session needs a confirmation.
     */
    @Reduce(ScheduleActions.DISPLAY_OVERLAPS_CONFIRM)
    fun needConfirmOverlap(state: SchedulesState, @Argument("displayOverlapsConfirm") confirm: Boolean): SchedulesState {
        return state.copy(needConfirmOverlap = confirm)
    }

    companion object {

        /**
         * Also used by clear, so logout restores exactly the initial state.
         */
        @JvmStatic
        fun initialState(): SchedulesState = SchedulesState()

        @JvmStatic
        fun create(): SchedulesReducer {
            // The implementation class is generated from the @AutoReducer annotation.
            return SchedulesReducerImpl()
        }
    }
}
