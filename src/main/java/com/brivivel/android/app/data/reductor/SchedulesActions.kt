/*
 * Declares the schedule-configuration action creators. As with RemindersActions, each annotated
 * method builds an Action whose type is the constant in its annotation, carrying the method's
 * arguments as payload. Most creators take a scheduleId, so their change applies to a single
 * schedule. needConfirmOverlap, selectTicket and changeDisplayTimeZoneForAllSchedules carry no
 * schedule id.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.utils.Reminder
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.annotations.ActionCreator

import org.threeten.bp.LocalDate

@ActionCreator
interface SchedulesActions {

    companion object {
        const val UPDATE_REGISTRATION = "UPDATE_REGISTRATION"
        const val REMOVE_REGISTRATION = "REMOVE_REGISTRATION"
        /**
         * The string value, not the constant's name, is the action type, and here the two differ.
         * Every string must stay distinct from the other action types so that actions are not
         * confused.
         */
        const val CHANGE_SCHEDULE_TIMEZONE = "CHANGE_TIMEZONE"
        const val CHANGE_ALL_SCHEDULES_TIMEZONE = "CHANGE_ALL_SCHEDULES_TIMEZONE"
        const val SELECT_SCHEDULE_MODE = "SELECT_SCHEDULE_MODE"
        const val HIDE_NO_MODIFICATION_NOTIFICATION = "HIDE_NO_MODIFICATION_NOTIFICATION"
        const val HIDE_NO_TICKET_NOTIFICATION = "HIDE_NO_TICKET_NOTIFICATION"
        const val SELECT_REGISTRATION_TICKET = "SELECT_REGISTRATION_TICKET"
        const val UPDATE_DEFAULT_REMINDER = "UPDATE_DEFAULT_REMINDER"
        const val NEED_CONFIRM_OVERLAP = "NEED_CONFIRM_OVERLAP"
        const val SAVE_VIEW_POSITION = "SAVE_VIEW_POSITION"
        /**
         * The constant's name and its string differ here as well.
         */
        const val SAVE_SELECTED_DAY = "SAVE_VIEW_DAY"
    }

    @ActionCreator.Action(NEED_CONFIRM_OVERLAP)
    fun needConfirmOverlap(flag: Boolean): Action

    @ActionCreator.Action(SAVE_SELECTED_DAY)
    fun saveSelectedDay(scheduleId: String,
                        date: LocalDate): Action

    @ActionCreator.Action(SAVE_VIEW_POSITION)
    fun saveViewPosition(scheduleId: String,
                       date: LocalDate,
                       position: Int,
                       offset: Int): Action

    @ActionCreator.Action(UPDATE_REGISTRATION)
    fun updateRegistration(scheduleId: String,
                           registration: Registration): Action

    @ActionCreator.Action(REMOVE_REGISTRATION)
    fun removeRegistration(scheduleId: String): Action

    /**
     * Unlike changeScheduleDisplayTimeZone, this creator takes no schedule id, so one value is
     * used for every schedule.
     */
    @ActionCreator.Action(CHANGE_ALL_SCHEDULES_TIMEZONE)
    fun changeDisplayTimeZoneForAllSchedules(timeZoneType: ScheduleTimeZoneType): Action

    @ActionCreator.Action(CHANGE_SCHEDULE_TIMEZONE)
    fun changeScheduleDisplayTimeZone(scheduleId: String,
                                      timeZoneType: ScheduleTimeZoneType): Action

    @ActionCreator.Action(SELECT_SCHEDULE_MODE)
    fun selectMode(scheduleId: String,
                   mode: ScheduleMode): Action

    @ActionCreator.Action(HIDE_NO_MODIFICATION_NOTIFICATION)
    fun hideNoModification(scheduleId: String): Action

    @ActionCreator.Action(HIDE_NO_TICKET_NOTIFICATION)
    fun hideNoTicketNotification(scheduleId: String): Action

    @ActionCreator.Action(SELECT_REGISTRATION_TICKET)
    fun selectTicket(ticketId: String): Action

    /**
     * The reminder has the same type as ScheduleConfig.defaultReminder, which defaults to MIN_10.
     */
    @ActionCreator.Action(UPDATE_DEFAULT_REMINDER)
    fun updateDefaultReminder(scheduleId: String, reminder: Reminder): Action
}
