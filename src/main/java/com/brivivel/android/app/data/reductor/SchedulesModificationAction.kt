/*
 * Defines the actions for registering and unregistering sessions in a schedule and for refreshing
 * session registration counts, and builds the reducer that applies them to SchedulesState. Request
 * actions change no state; only their success or failure counterparts do. A success either adds or
 * removes the session through SchedulesState helpers or replaces the counts map, and a failure
 * sets an Error status that keeps the id of the failed action.
 */
package com.brivivel.android.app.data.reductor

import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.yheriatovych.reductor.Reducer

/**
 * The reducer's when ends in an else branch, so any subclass without its own branch leaves the
 * state unchanged.
 */
sealed class SchedulesModificationAction : KotlinAction() {

    /**
     * The reducer has no branch for this request, so the state changes only once
     * OnRegisterSessionSuccess carries the same fields back.
     */
    data class RegisterSession(
            val scheduleID: String,
            val session: Session,
            val registrationEventID: String,
            val ticket: RegistrationTicket,
            val overlappedSessions: List<Session> = emptyList()
            ) : SchedulesModificationAction()

    /**
     * overlappedSessions is passed to addSession together with the session and ticket, and is
     * empty by default.
     */
    data class OnRegisterSessionSuccess(
            val scheduleID: String,
            val session: Session,
            val registrationEventID: String,
            val ticket: RegistrationTicket,
            val overlappedSessions: List<Session> = emptyList()
    ) : SchedulesModificationAction()

    /**
     * Only failedActionId reaches the state, stored in the Error status; the other fields are not
     * read by the reducer.
     */
    data class OnRegisterSessionFailed(
            val failedActionId: String,
            val scheduleID: String,
            val session: Session,
            val registrationEventID: String,
            val ticket: RegistrationTicket,
            val overlappedSessions: List<Session> = emptyList()
    ) : SchedulesModificationAction()

    data class UnregisterSession(
            val scheduleID: String,
            val session: Session,
            val registrationEventID: String,
            val ticket: RegistrationTicket
    ) : SchedulesModificationAction()

    /**
     * Leads to removeSession with the schedule, session and ticket; registrationEventID is not
     * used there.
     */
    data class OnUnregisterSessionSuccess(
            val scheduleID: String,
            val session: Session,
            val registrationEventID: String,
            val ticket: RegistrationTicket
    ) : SchedulesModificationAction()

    data class OnUnregisterSessionFailed(
            val failedActionId: String,
            val scheduleID: String,
            val session: Session,
            val registrationEventID: String,
            val ticket: RegistrationTicket
    ) : SchedulesModificationAction()

    data class UpdateSessionsStats(
            val registrationEventID: String
    ) : SchedulesModificationAction()

    /**
     * The reducer replaces sessionsRegisteredMembers with this map as a whole rather than merging
     * it into the old one.
     */
    data class OnUpdateSessionsStatsSuccess(
            val registeredMembers: Map<String, Int>
    ) : SchedulesModificationAction()

    companion object {
        // @JvmStatic lets Java call createReducer() on the class itself, and the reducer starts
        // from a default SchedulesState().
        @JvmStatic
        fun createReducer(): Reducer<SchedulesState> =
                KotlinAction.createReducer(SchedulesState()) { schedules: SchedulesModificationAction ->
                    when (schedules) {
                        is OnRegisterSessionSuccess ->
                            addSession(schedules.scheduleID, schedules.session, schedules.ticket,
                                    schedules.overlappedSessions)
                        is OnUnregisterSessionSuccess ->
                            removeSession(schedules.scheduleID, schedules.session, schedules.ticket)
                        is OnRegisterSessionFailed ->
                            copy(status = SchedulesState.Status.Error(failedActionId = schedules.failedActionId))
                        is OnUnregisterSessionFailed ->
                            copy(status = SchedulesState.Status.Error(failedActionId = schedules.failedActionId))
                        is OnUpdateSessionsStatsSuccess ->
                            copy(sessionsRegisteredMembers = schedules.registeredMembers)
                        else ->
                            this
                    }
                }
    }
}
