/*
 * Resolves schedule features from the app stage config and joins them with each schedule's
 * registration config (tickets, selected ticket, registered member counts) to decide which
 * sessions a ticket sees and what registration status each one gets. Sessions come from
 * allSessions(), are filtered by isVisibleInTickets and the schedule mode, then pass through
 * createRegistrationSession, which takes a status from getRegistrationStatus and then applies seat
 * capacity. findRegistration is the gate for all of this: without an active registration, sessions
 * are returned unfiltered and unwrapped. Several members are extensions declared inside the class,
 * so callers need a ScheduleProvider as receiver scope to reach them.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.ScheduleMode
import com.brivivel.android.app.model.config.scheduleFeatures
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.model.features.items.zonedEndTime
import com.brivivel.android.app.model.features.items.zonedStartTime
import com.brivivel.android.app.model.registration.Registration
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.model.registration.SessionCheckInCapacity
import com.brivivel.android.app.model.registration.SessionRegistrationInfo
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.mvp.schedule.RegistrationStatus
import com.brivivel.android.app.mvp.schedule.SessionTicket
import com.brivivel.android.app.mvp.schedule.SitsInfo
import com.brivivel.android.app.providers.extensions.displayTimeZone
import com.brivivel.android.app.providers.extensions.getTimezone
import com.brivivel.android.app.providers.extensions.isAllowed
import com.brivivel.android.app.providers.extensions.isModificationEnabled
import com.brivivel.android.app.providers.extensions.isRegistered
import app.ads.order.RegistrationFilter
import com.brivivel.android.app.utils.actions.Optional
import com.brivivel.android.app.utils.rx.RxUtils
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic
import org.threeten.bp.LocalDate

/**
 * Holds no state of its own; every answer is read from the two providers at the moment of the
 * call, so results follow their latest configs.
 */
class ScheduleProvider(
        private val appConfigsProvider: AppConfigsProvider,
        private val scheduleConfigsProvider: ScheduleConfigsProvider
) {
    /**
     * Returns null when the schedule has no active registration or holds no session with this id;
     * the ticket is passed back unchanged, and a null ticket yields UNAVAILABLE_MODIFICATION.
     */
    fun ScheduleFeature.findRegistrationSession(
            sessionId: String, ticket: RegistrationTicket?
    ): Pair<RegistrationSession, RegistrationTicket?>? {
        val registration = findRegistration(id()) ?: return null
        return allSessions()
                .find { it.id() == sessionId }?.let { session ->
                    session.createRegistrationSession(registration, ticket) to ticket
                }
    }

    /**
     * A registration without registrationEventId is treated as absent, so callers fall back to
     * showing the schedule's sessions without registration filtering.
     */
    fun findRegistration(scheduleID: String): Registration? {
        return scheduleConfigsProvider.getConfig(scheduleID)?.registration
                ?.run { takeIf { registrationEventId != null } }
    }

    fun getSelectedTicket(scheduleFeature: ScheduleFeature): RegistrationTicket? {
        return getSelectedTicket(scheduleFeature.id())
    }

    fun getSelectedTicket(scheduleId: String): RegistrationTicket? {
        // Unlike findRegistration, this does not require registrationEventId, so it can return a
        // ticket for a schedule that findRegistration treats as unregistered.
        val config = scheduleConfigsProvider.getConfig(scheduleId) ?: return null
        val tickets = config.registration?.tickets ?: return null

        // A selectedTicketId that matches no ticket falls back to the last ticket; an empty ticket
        // list gives null.
        return tickets.find { it.id == config.selectedTicketId } ?: tickets.lastOrNull()
    }

    /**
     * Emits only after all three sources have emitted once, then re-emits the feature whenever any
     * of them changes; the config and member-count values are dropped and serve only to make
     * subscribers recompute statuses and seats. Stages whose feature is missing or is not a
     * ScheduleFeature are skipped.
     */
    fun getScheduleUpdates(scheduleId: String): Observable<ScheduleFeature> {
        return Observable.combineLatest(
                appConfigsProvider
                        .appStageConfigUpdates()
                        .map { Optional.ofNullable<ScheduleFeature>(it.data()?.getFeatureById(scheduleId) as? ScheduleFeature) }
                        .compose(RxUtils.filterOptionalPresent())
                        .distinctUntilChanged(),
                scheduleConfigsProvider
                        .scheduleConfigUpdates(scheduleId)
                        .distinctUntilChanged(),
                scheduleConfigsProvider.registeredMembersCountUpdates()
        ) { feature, _, _ -> feature }
    }

    /**
     * Each config contributes at most one ticket, the first with this id, so the list has one
     * entry per schedule that carries the ticket and can be empty.
     */
    fun getTicketsUpdates(ticketID: String): Observable<List<RegistrationTicket>> {
        return scheduleConfigsProvider
                .scheduleConfigUpdates()
                .map { configs ->
                    configs.mapNotNull { config ->
                        config.registration
                                ?.tickets
                                ?.firstOrNull { it.id == ticketID }
                    }
                }
    }

    /**
     * Synchronous snapshot of getTicketsUpdates over the current configs.
     */
    fun getTickets(ticketID: String): List<RegistrationTicket> {
        return scheduleConfigsProvider
                .configs
                .mapNotNull { config ->
                    config.registration
                            ?.tickets
                            ?.firstOrNull { it.id == ticketID }
                }
    }

    fun findSchedule(scheduleId: String): ScheduleFeature? {
        // Null when no stage config is loaded yet as well as when no schedule matches.
        return appConfigsProvider.appStageConfig?.data()
                ?.scheduleFeatures()?.find { it.id() == scheduleId }
    }

    /**
     * An unknown session gives an observable that completes without emitting. Configs without a
     * registration are skipped, and each emission holds one SessionTicket per ticket, with the
     * session's status computed for that ticket.
     */
    fun ScheduleFeature.getSessionTicketUpdates(sessionID: String): Observable<List<SessionTicket>> {
        val session = allSessions()
                .find { it.id == sessionID }
                ?: return Observable.empty()

        return scheduleConfigsProvider
                .scheduleConfigUpdates(id())
                .map { Optional.ofNullable<Registration>(it.registration) }
                .compose(RxUtils.filterOptionalPresent())
                .distinctUntilChanged()
                .map { registration ->
                    registration.tickets.map { ticket ->
                        SessionTicket(ticket, session.createRegistrationSession(registration, ticket))
                    }
                }
    }

    /**
     * Searches sessions of every schedule in the stage config, not only the session's own
     * schedule.
     */
    fun Session.getOverlappingSessions(ticket: RegistrationTicket): List<Session> {
        val features = appConfigsProvider.appStageConfig?.data()
                ?.scheduleFeatures() ?: listOf()

        return getTicketSessionsOverlappingWith(features, this, ticket)
    }

    fun ScheduleFeature.hasMultipleTickets(): Boolean {
        // False when there is no active registration or it has zero or one ticket.
        return findRegistration(id())?.tickets.orEmpty().size > 1
    }

    /**
     * Filters on the feature's own registration(), not on findRegistration, so the
     * registrationEventId check does not apply here; stages without data emit nothing.
     */
    fun getRegistrationSchedulesUpdates(): Observable<List<ScheduleFeature>> {
        return appConfigsProvider.appStageConfigUpdates()
                .map { config ->
                    Optional.ofNullable<List<ScheduleFeature>>(config.data()
                            ?.scheduleFeatures()
                            ?.filter {
                                it.registration() != null
                            })
                }
                .compose(RxUtils.filterOptionalPresent())
    }

    /**
     * Returns the first schedule holding the session id, scanning every schedule's sessions.
     */
    fun getScheduleForSession(sessionId: String): ScheduleFeature? {
        return appConfigsProvider.appStageConfig?.data()
                ?.scheduleFeatures()
                ?.find { containsSession(it, sessionId) }
    }

    private fun containsSession(featureGroup: ScheduleFeature, sessionId: String): Boolean {
        return featureGroup.allSessions().any { session -> session.id() == sessionId }
    }

    /**
     * Keeps a session if it is visible to any ticket of the registration; sessions are not
     * wrapped, so no status is attached.
     */
    fun ScheduleFeature.getAllSessions(): Sequence<Session> {
        val sessions = allSessions()
        val registration = findRegistration(id()) ?: return sessions
        return sessions.filter { session ->
            isVisibleInTickets(session, registration, registration.tickets)
        }
    }

    fun ScheduleFeature.getAllSessions(ticket: RegistrationTicket?): Sequence<Session> {
        val sessions = allSessions()

        val registration = findRegistration(id()) ?: return sessions
        // A null ticket shows everything only for non-personalized registrations; a personalized
        // one shows nothing until a ticket is chosen. Either way the wrapped sessions carry
        // UNAVAILABLE_MODIFICATION when the ticket is null.
        val filtered = if (ticket != null) {
            sessions.filter { isVisibleInTickets(it, registration, listOf(ticket)) }
        } else if (registration.isNotPersonalized()) {
            sessions
        } else {
            emptySequence()
        }

        return filtered.map { it.createRegistrationSession(registration, ticket) }
    }

    fun ScheduleFeature.getDaySessions(date: LocalDate, ticket: RegistrationTicket?): List<Session> {
        val scheduleId = id()
        // Dates are compared in the display time zone, so a session starting at 23:30 UTC falls on
        // the next date when shown at UTC+2.
        val timeZone = displayTimeZone(scheduleConfigsProvider.scheduleTimeZoneType(scheduleId))
        val sessionsForSelectedDate = allSessions()
                .filter { it.startTimeRelativeTo(timeZone).toLocalDate() == date }
                .toList()

        // Missing registration or config returns the day's sessions without visibility filtering
        // or status.
        val registration = findRegistration(scheduleId) ?: return sessionsForSelectedDate

        val scheduleConfig = scheduleConfigsProvider.getConfig(scheduleId) ?: return sessionsForSelectedDate
        val scheduleMode = scheduleConfig.scheduleMode

        // With a ticket, visibility is checked first and the schedule mode second; without one,
        // the registered-only mode hides all sessions even for non-personalized registrations.
        val sessions: List<Session> = if (ticket != null) {
            sessionsForSelectedDate
                    .filter { isVisibleInTickets(it, registration, listOf(ticket)) }
                    .filterByScheduleMode(scheduleMode, ticket)
        } else if (registration.isNotPersonalized() && scheduleMode != ScheduleMode.SHOW_REGISTERED_ONLY) {
            sessionsForSelectedDate
        } else {
            emptyList()
        }

        return sessions.map { it.createRegistrationSession(registration, ticket) }
    }

    private fun List<Session>.filterByScheduleMode(mode: ScheduleMode, ticket: RegistrationTicket): List<Session> {
        // only the "registered only" mode hides sessions the ticket is not registered for
        return filter { mode != ScheduleMode.SHOW_REGISTERED_ONLY || it.isRegistered(ticket) }
    }

    /**
     * Personalized registrations show a session when any given ticket is registered for it, or
     * when it is allowed and the registration still permits changes in the session's time zone.
     */
    private fun isVisibleInTickets(session: Session, registration: Registration, tickets: List<RegistrationTicket>): Boolean {
        if (registration.isNotPersonalized()) {
            return true
        }
        return tickets.any {
            if (session.isRegistered(it)) {
                true
            } else {
                session.isAllowed(it) && registration.isModificationEnabled(it, session.getTimezone())
            }
        }
    }

    private fun getTicketSessionsOverlappingWith(
            features: List<ScheduleFeature>, session: Session, ticket: RegistrationTicket
    ): List<Session> {
        // Each schedule looks up its own ticket with the same id, which may be null, and
        // RegistrationFilter receives both tickets. Sessions are excluded by id only, so a session
        // sharing the id in another schedule is dropped too.
        return features.asSequence()
                .flatMap { feature ->
                    val registration = findRegistration(feature.id())
                    val widgetTicket = registration?.tickets?.find { it.id == ticket.id }
                    feature.allSessions()
                            .filter(RegistrationFilter(ticket, widgetTicket))
                }
                .filter { it.id != session.id }
                .filter { isOverlappingWith(it, session) }
                .toList()
    }

    // Two sessions overlap when each one starts before the other one ends.
    private fun isOverlappingWith(session: Session, other: Session): Boolean {
        // Strict comparisons mean touching sessions, such as 10:00–11:00 and 11:00–12:00, do not
        // overlap.
        return other.zonedEndTime().isAfter(session.zonedStartTime())
                && other.zonedStartTime().isBefore(session.zonedEndTime())
    }

    private fun getRegistrationStatus(session: Session, ticket: RegistrationTicket, overlapsEnabled: Boolean): RegistrationStatus {
        // Branch order sets precedence: included beats optional, and both win before
        // allowedSessions is checked, so the overlap check is reached only for allowed sessions
        // the ticket is not registered for.
        return when {
            ticket.includedSessions.contains(session.id()) -> RegistrationStatus.REGISTERED
            ticket.optionalSessions.contains(session.id()) -> RegistrationStatus.REGISTERED_OPTIONAL
            !ticket.allowedSessions.contains(session.id()) -> RegistrationStatus.UNAVAILABLE
            session.getOverlappingSessions(ticket).isNotEmpty() && !overlapsEnabled -> RegistrationStatus.AVAILABLE_OVERLAPPED
            else -> RegistrationStatus.AVAILABLE
        }
    }

    fun Session.createRegistrationSession(registration: Registration, ticket: RegistrationTicket?): RegistrationSession {
        val status = if (ticket != null) {
            val status = getRegistrationStatus(this, ticket, registration.overlapEnabled)
            // A registered status is kept even after modification closes; any other status, and
            // any null ticket, becomes UNAVAILABLE_MODIFICATION.
            if (status.isRegistered() || registration.isModificationEnabled(ticket, getTimezone())) {
                status
            } else {
                RegistrationStatus.UNAVAILABLE_MODIFICATION
            }
        } else {
            RegistrationStatus.UNAVAILABLE_MODIFICATION
        }

        return createRegistrationSession(this, status, registration)
    }

    private fun createRegistrationSession(
            session: Session, gray: RegistrationStatus, registration: Registration
    ): RegistrationSession {
        // Capacity applies only to sessions listed as Optional with a Limited check-in capacity;
        // every other session keeps the given status and gets no seat info.
        val sessionInfo = registration.sessions
                .find { it.id == session.id() } as? SessionRegistrationInfo.Optional
        val capacity = (sessionInfo?.checkinCapacity as? SessionCheckInCapacity.Limited)
                ?.capacity ?: return RegistrationSession(session, gray)

        // Sessions with no recorded count are taken as having 0 registered members.
        val registeredCount = scheduleConfigsProvider
                .registeredMembers[session.id()] ?: 0
        // Clamped at zero, so capacity 20 with 23 registered gives 0 seats left instead of -3.
        val sitsLeft = maxOf(capacity - registeredCount, 0)

        return when {
            // FULL replaces only an available status, so a full session stays registered for a
            // ticket already in it, and the FULL result carries no SitsInfo.
            sitsLeft == 0 && gray.isAvailable() -> RegistrationSession(session, RegistrationStatus.FULL)
            registration.showRemainingSessions -> RegistrationSession(session, gray, SitsInfo(sitsLeft, capacity))
            else -> RegistrationSession(session, gray)
        }
    }

    companion object {
        @JvmStatic
        fun isRegisteredSession(sessionID: String, ticket: RegistrationTicket): Boolean {
            return ticket.includedSessions.find { it == sessionID } != null ||
                    ticket.optionalSessions.find { it == sessionID } != null
        }
    }
}
