/*
 * Exposes schedule configuration and ticket registration state from a Reductor store, and forwards
 * user changes to it as dispatched actions. Getters read the current snapshot from
 * schedulesStateCursor or ticketRegistrationCursor on every access. The *Updates methods turn the
 * same cursors into Observables, and only some of those drop repeats with distinctUntilChanged.
 * Commands are built either through Actions.from on SchedulesActions or as
 * TicketRegistrationAction and SchedulesModificationAction instances. Callers see their effect by
 * reading state again. Registration runs as startRegistration, then adding or removing sessions,
 * then completeRegistration, which watches the registration status for an error tagged with its
 * own action id.
 */
package com.brivivel.android.app.providers.datasets

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.data.reductor.ScheduleConfig
import com.brivivel.android.app.data.reductor.ScheduleMode
import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.data.reductor.SchedulesActions
import com.brivivel.android.app.data.reductor.SchedulesModificationAction
import com.brivivel.android.app.data.reductor.SchedulesState
import com.brivivel.android.app.data.reductor.TicketRegistration
import com.brivivel.android.app.data.reductor.TicketRegistrationAction
import com.brivivel.android.app.data.reductor.TimeZoneSettings
import com.brivivel.android.app.data.reductor.findConfig
import com.brivivel.android.app.data.reductor.schedulesTimeZoneSettings
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.utils.actions.Optional
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import org.threeten.bp.LocalDate

class ScheduleConfigsProvider(
        private val dispatcher: Dispatcher,
        private val schedulesStateCursor: Cursor<SchedulesState>,
        private val ticketRegistrationCursor: Cursor<TicketRegistration>
) {
    /**
     * Computed on each access, so two reads can see different snapshots if an action is dispatched
     * between them.
     */
    private val state: SchedulesState get() = schedulesStateCursor.state
    private val scheduleConfigs: Map<String, ScheduleConfig> get() = state.configs
    val configs: Collection<ScheduleConfig> get() = state.configs.values
    val registeredMembers: Map<String, Int> get() = state.sessionsRegisteredMembers

    fun getConfig(scheduleId: String): ScheduleConfig? = scheduleConfigs[scheduleId]

    fun changeScheduleTimezone(scheduleId: String, timezoneType: ScheduleTimeZoneType) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).changeScheduleDisplayTimeZone(scheduleId, timezoneType))
    }

    /**
     * Sends a single action covering every schedule, instead of one changeScheduleTimezone per
     * schedule.
     */
    fun changeAllSchedulesTimezone(timezoneType: ScheduleTimeZoneType) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).changeDisplayTimeZoneForAllSchedules(timezoneType))
    }

    /**
     * "First" follows the iteration order of the configs map. The result is null when there are no
     * configs.
     */
    fun firstRegistration(): Registration? = scheduleConfigs.values.firstOrNull()?.registration

    fun reloadSessionsStats() {
        // The elvis return exits without dispatching when no first registration is found, so
        // nothing is reloaded for an empty store.
        dispatcher.dispatch(SchedulesModificationAction.UpdateSessionsStats(firstRegistration()?.registrationEventId ?: return))
    }

    fun scheduleTimeZoneSettings() = state.schedulesTimeZoneSettings()

    /**
     * A schedule's own display time zone wins. If the schedule has no config, or its
     * displayTimeZone is null, the state's defaultDisplayTimeZone is used instead.
     */
    fun scheduleTimeZoneType(scheduleId: String) = getConfig(scheduleId)?.displayTimeZone
            ?: state.defaultDisplayTimeZone

    fun hideNoTicketNotification(scheduleId: String) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).hideNoTicketNotification(scheduleId))
    }

    /**
     * distinctUntilChanged compares by equals, so a new state whose time zone settings equal the
     * previous ones emits nothing.
     */
    fun scheduleTimeZoneSettingsUpdates() = RxUtils.asObservable(schedulesStateCursor)
            .map { it.schedulesTimeZoneSettings() }
            .distinctUntilChanged()

    fun scheduleTimeZoneTypeUpdates(scheduleId: String): Observable<ScheduleTimeZoneType> =
            RxUtils.asObservable(schedulesStateCursor)
                    .map { it.configs[scheduleId]?.displayTimeZone ?: it.defaultDisplayTimeZone }
                    .distinctUntilChanged()

    /**
     * The saved position is read back by getViewPosition under the same scheduleId.
     */
    fun saveViewPosition(scheduleId: String, date: LocalDate, position: Int, topOffset: Int) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).saveViewPosition(scheduleId, date, position, topOffset))
    }

    /**
     * Null when no position has been saved for this schedule.
     */
    fun getViewPosition(scheduleId: String) = state.viewPositions[scheduleId]

    fun selectMode(scheduleId: String, mode: ScheduleMode) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).selectMode(scheduleId, mode))
    }

    fun saveSelectedDay(scheduleId: String, date: LocalDate) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).saveSelectedDay(scheduleId, date))
    }

    /**
     * Returns ticket.id so the caller has the identifier to pass to the lookup and command methods
     * below.
     */
    fun startRegistration(ticket: RegistrationTicket): String {
        dispatcher.dispatch(TicketRegistrationAction.StartRegistration(ticket))
        return ticket.id
    }

    fun findRegisteringTicket(ticketID: String): RegistrationTicket? = ticketRegistrationCursor.state.registeringTickets[ticketID]

    /**
     * A ticket missing from registeringTickets becomes an empty Optional and is filtered out, so
     * the stream stays silent until the ticket is present. Repeats of an equal ticket are then
     * dropped.
     */
    fun registeringTicketUpdates(ticketID: String): Observable<RegistrationTicket> =
            RxUtils.asObservable(ticketRegistrationCursor).map { Optional.ofNullable(it.registeringTickets[ticketID]) }
                    .compose(RxUtils.filterOptionalPresent<RegistrationTicket>())
                    .distinctUntilChanged()

    fun addSessionToRegistration(session: RegistrationSession, ticketId: String, overlappedSessions: List<Session>) {
        dispatcher.dispatch(TicketRegistrationAction.AddSession(session, ticketId, overlappedSessions))
    }

    fun removeSessionFromRegistration(session: RegistrationSession, ticketId: String) {
        dispatcher.dispatch(TicketRegistrationAction.RemoveSession(session, ticketId))
    }

    fun hideNoModificationNotification(scheduleId: String) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).hideNoModification(scheduleId))
    }

    /**
     * Emits the status on every state emission, with no de-duplication.
     */
    private fun registrationStatusUpdates(): Observable<TicketRegistration.Status> = RxUtils.asObservable(ticketRegistrationCursor)
            .map { it.status }

    fun completeRegistration(ticketId: String): Observable<TicketRegistration.Status.Error> {
        // The action is dispatched at call time, not on subscription. Its id is kept so the filter
        // matches only errors whose failedActionId equals it. Non-error statuses become empty
        // Optionals and are dropped. take(1) then completes after the first match, so a successful
        // completion produces no emission at all.
        val action = TicketRegistrationAction.CompleteRegistration(ticketId)
        dispatcher.dispatch(action)

        // Emits the first error reported for this completion action
        return registrationStatusUpdates()
                .map { Optional.ofNullable<TicketRegistration.Status.Error>(it as? TicketRegistration.Status.Error) }
                .compose(RxUtils.filterOptionalPresent())
                .filter { it.failedActionId == action.id }
                .take(1)
    }

    /**
     * Unlike most streams here, this one is not de-duplicated. It emits the configs values on each
     * state emission.
     */
    fun scheduleConfigUpdates(): Observable<Collection<ScheduleConfig>> = RxUtils.asObservable(schedulesStateCursor)
            .map { it.configs.values }

    /**
     * Looks up the schedule through findConfig rather than the direct map read that getConfig
     * uses.
     */
    fun scheduleConfigUpdates(scheduleId: String): Observable<ScheduleConfig> = RxUtils.asObservable(schedulesStateCursor)
            .map { it.findConfig(scheduleId) }

    /**
     * Only the ticket's id goes into the action.
     */
    fun selectTicket(ticket: RegistrationTicket) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).selectTicket(ticket.id))
    }

    fun statusUpdates(): Observable<SchedulesState.Status> = RxUtils.asObservable(schedulesStateCursor)
            .map { it.status }

    /**
     * Map equality compares entries, so a new map with the same counts does not emit again.
     */
    fun registeredMembersCountUpdates(): Observable<Map<String, Int>> =
            RxUtils.asObservable(schedulesStateCursor)
                    .map { it.sessionsRegisteredMembers }
                    .distinctUntilChanged()

    /**
     * Reads the current snapshot. A change made with needConfirmOverlap shows up here only once
     * the store has handled that action.
     */
    val isConfirmOverlapNeeded: Boolean
        get() = state.needConfirmOverlap

    fun needConfirmOverlap(needConfirmOverlap: Boolean) {
        dispatcher.dispatch(Actions.from(SchedulesActions::class.java).needConfirmOverlap(needConfirmOverlap))
    }
}
