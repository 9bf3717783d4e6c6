/*
 * Handles schedule actions for a Reductor store: each method takes the current SchedulesState plus
 * the action's values and returns a new state. Most methods replace one schedule's config through
 * findConfig and updateConfig, or its view position through findViewPosition and
 * updateViewPosition. Others touch every config, reset everything, or restore configs, view
 * positions and the overlap flag from a Persister. The companion supplies the starting state and
 * the concrete reducer instance.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.utils.Reminder
import com.brivivel.android.app.widget.extensions.ListPosition
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Reducer
import com.yheriatovych.reductor.annotations.AutoReducer
import kotlin.jvm.JvmStatic
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import timber.log.Timber

/**
 * Schedules reducer.
 */
@AutoReducer
abstract class SchedulesReducer : Reducer<SchedulesState> {

    /**
     * Clear state on logout.
     */
    @AutoReducer.Reduce("META_ACTION_CLEAR")
    fun clear(state: SchedulesState, persister: Persister?): SchedulesState = initialState()

    /**
     * Restore schedule configs, view positions and the overlap confirmation flag from storage.
     */
    @AutoReducer.Reduce("META_ACTION_REHYDRATE")
    fun rehydrate(state: SchedulesState, persister: Persister): SchedulesState {
        // A missing stored map leaves the incoming configs as they are, and the later steps build
        // on this result rather than on state.
        val configs = persister.load<Map<String, ScheduleConfig>>(StorageKeys.SCHEDULE_CONFIGS)
                ?.let { configs -> state.copy(configs = configs) } ?: state

        // Only the view-position load is wrapped in runCatching: a failure is logged, the
        // positions are skipped, and the configs already restored are kept.
        val viewPositions = runCatching { persister.load<Map<String, SchedulesState.ViewPosition>>(StorageKeys.SCHEDULE_VIEW_POSITIONS) }
            .onFailure { Timber.w("Failed to restore schedule view positions: ${it.message}") }
            .getOrNull()

        val viewPos = viewPositions?.let { configs.copy(viewPositions = it) } ?: configs

        // This load is not wrapped, so anything it throws leaves the reducer, and its result
        // replaces the flag directly.
        return viewPos.copy(needConfirmOverlap = persister.load(StorageKeys.NEED_CONFIRM_OVERLAP))
    }

    /**
     * Store user registration and select its ticket if it is the only one.
     */
    @AutoReducer.Reduce(SchedulesActions.UPDATE_REGISTRATION)
    fun updateRegistration(state: SchedulesState, scheduleID: String, registration: Registration): SchedulesState {
        // A ticket is picked automatically only when none is selected yet and the registration has
        // exactly one ticket. Tickets [A] select A, while tickets [A, B] or an earlier selection
        // leave selectedTicketId as it was.
        val config = state.findConfig(scheduleID)
        val updateConfig = config.copy(registration = registration)
        return state.updateConfig(scheduleID,
                if(config.selectedTicketId == null && registration.tickets.size == 1)
                    updateConfig.copy(selectedTicketId = registration.tickets.first().id) else updateConfig )
    }

    /**
     * Remove user registration.
     */
    @AutoReducer.Reduce(SchedulesActions.REMOVE_REGISTRATION)
    fun removeRegistration(state: SchedulesState, scheduleID: String): SchedulesState {
        return state.updateConfig(scheduleID, state.findConfig(scheduleID).copy(registration = null))
    }

    /**
     * Update default session reminder.
     */
    @AutoReducer.Reduce(SchedulesActions.UPDATE_DEFAULT_REMINDER)
    fun updateDefaultReminder(state: SchedulesState, scheduleId: String, reminder: Reminder): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(defaultReminder = reminder))
    }

    /**
     * Save selected date to state.
     */
    @AutoReducer.Reduce(SchedulesActions.SAVE_SELECTED_DAY)
    fun saveSelectedDay(state: SchedulesState, scheduleId: String, date: LocalDate): SchedulesState {
        // An existing position keeps its per-day list positions and only gets the new day and a
        // fresh timestamp.
        val position = state.findViewPosition(scheduleId)?.copy(selectedDayID = date, timestamp = LocalDateTime.now()) ?:
            SchedulesState.ViewPosition(selectedDayID = date, timestamp = LocalDateTime.now())
        return state.updateViewPosition(scheduleId, position)
    }

    /**
     * Save schedule view position.
     */
    @AutoReducer.Reduce(SchedulesActions.SAVE_VIEW_POSITION)
    fun saveViewPosition(state: SchedulesState,
                               scheduleId: String,
                               date: LocalDate,
                               position: Int,
                               offset: Int): SchedulesState {
        // One timestamp value is taken, so a newly seeded position and the copy stored below carry
        // the same time.
        val time = LocalDateTime.now()
        // For a schedule with no saved position, a new one is seeded with this day's entry, and
        // the next line then writes the same entry again.
        val saved = state.findViewPosition(scheduleId) ?: SchedulesState.ViewPosition(dayPositionMap = mapOf(date to ListPosition(position, offset)), timestamp = time)
        // Only this day's entry is replaced: saving day 2 at position 5, offset 10 keeps an
        // earlier entry for day 1.
        val dayMap = saved.dayPositionMap.toMutableMap().apply { put(date, ListPosition(position, offset)) }
        return state.updateViewPosition(scheduleId, saved.copy(dayPositionMap = dayMap, timestamp = time))
    }

    /**
     * Change time zone of all schedules to [ScheduleTimeZoneType].
     */
    @AutoReducer.Reduce(SchedulesActions.CHANGE_ALL_SCHEDULES_TIMEZONE)
    fun changeDisplayTimeZoneForAllSchedules(state: SchedulesState, timeZoneType: ScheduleTimeZoneType): SchedulesState {
        val updated = state.configs.toMutableMap()
        // Values are replaced only under existing keys; the null branch merely skips a key that
        // holds no config.
        updated.keys.forEach {
            updated[it] = updated[it]?.copy(displayTimeZone = timeZoneType) ?: return@forEach
        }
        // The zone is also stored as the state's default, in addition to being set on every
        // existing config.
        return state.copy(configs = updated, defaultDisplayTimeZone = timeZoneType)
    }

    /**
     * Choice ticket to apply changes.
     */
    @AutoReducer.Reduce(SchedulesActions.SELECT_REGISTRATION_TICKET)
    fun selectTicket(state: SchedulesState, ticketId: String): SchedulesState {
        val updated = state.configs.toMutableMap()
        // Every config gets this ticket id, whether or not its own registration holds a ticket
        // with that id.
        updated.forEach {
            updated[it.key] = updated[it.key]?.copy(selectedTicketId = ticketId) ?: return@forEach
        }
        return state.copy(configs = updated)
    }

    /**
     * Selected schedule change time zone for [ScheduleTimeZoneType].
     */
    @AutoReducer.Reduce(SchedulesActions.CHANGE_SCHEDULE_TIMEZONE)
    fun changeScheduleDisplayTimeZone(state: SchedulesState,
                                         scheduleId: String,
                                         timeZoneType: ScheduleTimeZoneType): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(displayTimeZone = timeZoneType))
    }

    /**
     * Selected schedule mode change to [ScheduleMode].
     */
    @AutoReducer.Reduce(SchedulesActions.SELECT_SCHEDULE_MODE)
    fun selectMode(state: SchedulesState,
                                  scheduleId: String,
                                  mode: ScheduleMode): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(scheduleMode = mode))
    }

    /**
     * Save user choice to not receive notification
     * about no registration.
     */
    @AutoReducer.Reduce(SchedulesActions.HIDE_NO_TICKET_NOTIFICATION)
    fun hideNoTicketNotification(state: SchedulesState, scheduleId: String): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(noTicketNotificationHidden = true))
    }

    /**
     * Save user choice to not receive notification
     * about no session modifications.
     */
    @AutoReducer.Reduce(SchedulesActions.HIDE_NO_MODIFICATION_NOTIFICATION)
    fun hideNoModification(state: SchedulesState, scheduleId: String): SchedulesState {
        return state.updateConfig(scheduleId, state.findConfig(scheduleId).copy(noModificationNotificationHidden = true))
    }

    /**
     * Set whether adding an overlapping session needs a confirmation.
     */
    @AutoReducer.Reduce(SchedulesActions.NEED_CONFIRM_OVERLAP)
    fun needConfirmOverlap(state: SchedulesState, confirm: Boolean): SchedulesState {
        return state.copy(needConfirmOverlap = confirm)
    }

    companion object {

        /**
         * This fresh state is also what the clear action returns.
         */
        @JvmStatic
        fun initialState(): SchedulesState = SchedulesState()

        @JvmStatic
        fun create(): SchedulesReducer {
            // Returns SchedulesReducerImpl, the class Reductor builds from the @AutoReducer
            // annotation to route each action to the matching @Reduce method.
            return SchedulesReducerImpl()
        }
    }
}
