/*
 * Handles a request to register or unregister a session and then dispatches the matching action to
 * the store. Both public entry points lead into one internal method and differ only in how the
 * ticket is found. That method either reports modification as disabled, asks the user to register
 * the ticket, asks for confirmation, or goes straight on. Each dispatched action gets a one-shot
 * listener for an error status carrying its id. attach must run before any modification, because
 * it creates that listener's holder.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.data.reductor.SchedulesModificationAction
import com.brivivel.android.app.data.reductor.SchedulesState
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.providers.extensions.displayTimeZone
import com.brivivel.android.app.providers.extensions.isModificationDisabled
import com.brivivel.android.app.providers.extensions.timezone
import com.brivivel.android.app.utils.actions.Optional
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Dispatcher

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable

class SessionRegistrationModificationPresenterImpl(
        val scheduleProvider: ScheduleProvider,
        val scheduleConfigsProvider: ScheduleConfigsProvider,
        val userProfileProvider: UserProfileProvider,
        val appConfigsProvider: AppConfigsProvider,
        val dispatcher: Dispatcher) : BasePresenter<SessionRegistrationModificationPresenter.View>(), SessionRegistrationModificationPresenter {

    /**
     * Setting a new listener disposes the previous one, so only the latest action's error is
     * watched.
     */
    private lateinit var errorSubscription: SerialDisposable

    override var scheduleId: String? = null

    private fun modifyRegistrationConfirmed(
            session: RegistrationSession,
            ticket: RegistrationTicket,
            overlappingSessions: List<Session>,
            scheduleId: String) {

        // Without a registration or its event id, nothing is dispatched and the view is not told.
        val registration = scheduleProvider.findRegistration(scheduleId) ?: return
        val registrationEventId = registration.registrationEventId ?: return

        // A session whose status is available is registered; any other status leads to
        // unregistering.
        val action = if (session.status.isAvailable()) {
            SchedulesModificationAction.RegisterSession(scheduleId, session, registrationEventId, ticket, overlappingSessions)
        } else {
            SchedulesModificationAction.UnregisterSession(scheduleId, session, registrationEventId, ticket)
        }

        // Keeps only Error statuses whose failed action id equals this action's id, takes the
        // first and then completes. It is set up before dispatching, so it is in place when the
        // action's status arrives.
        errorSubscription.set(scheduleConfigsProvider.statusUpdates()
                .map { Optional.ofNullable<SchedulesState.Status.Error>(it as? SchedulesState.Status.Error) }
                .compose(RxUtils.filterOptionalPresent())
                .filter { status -> status.failedActionId == action.id }
                .firstElement()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { status -> view?.onModificationError(status.type) })

        dispatcher.dispatch(action)
    }

    private fun modifyTicketSessionInternal(session: RegistrationSession, getTicket: (String) -> RegistrationTicket?) {

        // Uses the presenter's schedule id, then the session's feature id; if both are null,
        // modification is shown as disabled.
        val scheduleId = scheduleId ?: session.settings().featureId() ?: run {
            view?.onModificationDisabled(session)
            return
        }

        val registration = scheduleProvider.findRegistration(scheduleId) ?: return
        val ticket = getTicket(scheduleId)

        // A null ticket, or a registration that disables changes for this ticket in the session's
        // timezone, both end in the disabled callback.
        if (ticket != null && !registration.isModificationDisabled(ticket, session.timezone)) {
            // Null counts as not registered, so the user is first sent to register the ticket.
            if (ticket.isRegisteredForSessions != true) {
                view?.onShowTicketRegistrationConfirmation(session, ticket) {
                    view?.openTicketRegistration(ticket)
                }
                return
            }
            // Overlapping sessions are only looked up for an overlapped status; every other status
            // uses an empty list.
            val overlappingSessions = if (session.status == RegistrationStatus.AVAILABLE_OVERLAPPED)
                with(scheduleProvider) { session.getOverlappingSessions(ticket) } else listOf()

            val eventTimeZone = scheduleProvider.findSchedule(scheduleId)?.let {
                it.displayTimeZone(scheduleConfigsProvider.scheduleTimeZoneType(scheduleId))
            }
            // AVAILABLE skips the dialog and is logged. AVAILABLE_OVERLAPPED skips it only when
            // overlap confirmation is not needed. Every other status, for example one leading to
            // unregistering, waits for the user to confirm.
            if (session.status == RegistrationStatus.AVAILABLE) {
                Logbook.logRegistrationModify()
                modifyRegistrationConfirmed(session, ticket, overlappingSessions, scheduleId)
            } else if (session.status != RegistrationStatus.AVAILABLE_OVERLAPPED || scheduleConfigsProvider.isConfirmOverlapNeeded) {
                view?.onShowModificationConfirmation(session, ticket, eventTimeZone, overlappingSessions) {
                    modifyRegistrationConfirmed(session, ticket, overlappingSessions, scheduleId)
                }
            } else {
                modifyRegistrationConfirmed(session, ticket, overlappingSessions, scheduleId)
            }
        } else {
            view?.onModificationDisabled(session)
        }
    }

    override fun modifyCurrentTicketSession(session: RegistrationSession) {
        modifyTicketSessionInternal(session) { scheduleProvider.getSelectedTicket(it) }
    }

    override fun modifyTicketSession(session: RegistrationSession, ticket: RegistrationTicket) {
        modifyTicketSessionInternal(session) { ticket }
    }

    override fun attach(view: SessionRegistrationModificationPresenter.View, cs: CompositeDisposable) {
        // A fresh holder is made on each attach and added to the view's disposables, so a pending
        // error listener is disposed along with them.
        errorSubscription = SerialDisposable()
        cs.add(errorSubscription)
    }
}
