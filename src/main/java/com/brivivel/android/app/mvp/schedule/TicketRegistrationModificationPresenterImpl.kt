/*
 * Decides whether a change to a session on a registering ticket runs at once or waits for
 * confirmation in the view. modifyTicketSession picks the path from the session's status and the
 * overlap-confirmation setting. Every path ends in modifyTicketConfirmed, which asks
 * ScheduleConfigsProvider to add or remove the session. No subscriptions are held, so attach is
 * empty.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.mvp.schedule.RegistrationStatus.AVAILABLE
import com.brivivel.android.app.mvp.schedule.RegistrationStatus.AVAILABLE_OVERLAPPED
import com.brivivel.android.app.mvp.schedule.RegistrationStatus.REGISTERED_OPTIONAL
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import com.brivivel.android.app.providers.extensions.displayTimeZone

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.threeten.bp.ZoneId

class TicketRegistrationModificationPresenterImpl(
    private val scheduleProvider: ScheduleProvider,
    private val scheduleConfigsProvider: ScheduleConfigsProvider
) : BasePresenter<TicketRegistrationModificationPresenter.View>(), TicketRegistrationModificationPresenter {

    private fun modifyTicketConfirmed(
        session: RegistrationSession,
        ticketID: String,
        overlappedSessions: List<Session>
    ) {
        // Statuses accepted by isAvailable add the session together with any sessions it overlaps;
        // every other status removes it from the ticket.
        if (session.status.isAvailable()) {
            scheduleConfigsProvider.addSessionToRegistration(
                session,
                ticketID,
                overlappedSessions)
        } else {
            scheduleConfigsProvider.removeSessionFromRegistration(session, ticketID)
        }
    }

    override fun modifyTicketSession(session: RegistrationSession, ticketID: String, timezone: ZoneId?) {
        // An unknown ticket id ends the call with no change and no view callback.
        val ticket = scheduleConfigsProvider.findRegisteringTicket(ticketID) ?: return
        // A timezone given by the caller is kept; it is only looked up below when null.
        var timezone = timezone

        // Overlaps are only computed for AVAILABLE_OVERLAPPED, so the other paths pass an empty
        // list.
        val overlappedSessions = if (session.status == AVAILABLE_OVERLAPPED) {
            with(scheduleProvider) { session.getOverlappingSessions(ticket) }
        } else {
            emptyList()
        }

        when {
            session.status == AVAILABLE ||
                session.status == REGISTERED_OPTIONAL ->
                modifyTicketConfirmed(session, ticketID, overlappedSessions)

            session.status == AVAILABLE_OVERLAPPED &&
                !scheduleConfigsProvider.isConfirmOverlapNeeded ->
                    modifyTicketConfirmed(session, ticketID, overlappedSessions)

            else -> {
                // Any other status, or an overlap when confirmation is required, goes to the view;
                // for example, an AVAILABLE_OVERLAPPED session with isConfirmOverlapNeeded true
                // lands here.
                val schedule = scheduleProvider.getScheduleForSession(session.id)

                // Without a caller timezone, the schedule's display timezone for its configured
                // type is used. It stays null when the session has no schedule.
                if (timezone == null) {
                    timezone = if (schedule != null) {
                        schedule.displayTimeZone(
                            scheduleConfigsProvider
                                .scheduleTimeZoneType(schedule.id())
                        )
                    } else {
                        null
                    }
                }

                view?.onShowTicketRegistrationModifyConfirmation(
                    session = session,
                    overlappedSessions = overlappedSessions,
                    timezone = timezone
                ) {
                    modifyTicketConfirmed(session, ticketID, overlappedSessions)
                }
            }
        }
    }

    override fun attach(view: TicketRegistrationModificationPresenter.View, cs: CompositeDisposable) {
    }
}
