/*
 * Drives the session-registration screen for one ticket: startRegistration must run first to set
 * the ticket ID that attach and completion read. attach merges registration schedules, time-zone
 * settings and ticket updates into a ScheduleResult of sessions, display days and zones, and
 * pushes it to the view on the main thread. It also tells the view when every ticket is registered
 * and reloads session stats every ten seconds. All subscriptions go into the CompositeDisposable
 * passed to attach, so they end with it.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import com.brivivel.android.app.providers.extensions.getTimezone
import com.brivivel.android.app.providers.extensions.isAllowed
import com.brivivel.android.app.providers.extensions.isRegistered
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import java.util.concurrent.TimeUnit

class TicketRegistrationPresenterImpl(
    private val scheduleProvider: ScheduleProvider,
    private val scheduleConfigsProvider: ScheduleConfigsProvider
) : BasePresenter<TicketRegistrationPresenter.View>(), TicketRegistrationPresenter {

    /**
     * Holds only the latest completion call, since set() disposes the previous one; it is also
     * added to the attach CompositeDisposable so it ends with the others.
     */
    private lateinit var errorSubscription: SerialDisposable
    /**
     * Set only by startRegistration; attach and completeRegistrationConfirmed read it, so calling
     * either first throws UninitializedPropertyAccessException.
     */
    private lateinit var registeringTicketID: String

    override fun attach(view: TicketRegistrationPresenter.View, cs: CompositeDisposable) {
        errorSubscription = SerialDisposable()
            .apply(cs::add)

        val feature = scheduleProvider.getRegistrationSchedulesUpdates()
            .filter { it.isNotEmpty() }

        val scheduleTimezones = scheduleConfigsProvider.scheduleTimeZoneSettingsUpdates()
        val ticketSessions = scheduleConfigsProvider.registeringTicketUpdates(registeringTicketID)

        // combineLatest emits only once all three sources have emitted, then again on each later
        // emission of any of them.
        val updates = Observable.combineLatest(feature, scheduleTimezones, ticketSessions) { features, settings, ticket ->

            val scheduleTimezone = features.map(ScheduleFeature::getTimezone).singleOrNull() ?: ZoneId.systemDefault()
            // Each zone needs exactly one feature: with zero or several, singleOrNull gives null
            // and the device zone is used, so two schedules fall back to the system default.
            val displayTimezone = features.map(settings::displayTimeZoneFor).singleOrNull() ?: ZoneId.systemDefault()

            val localOutput = getAllowedSessions(features, registeringTicketID)
            // Days come from allowed sessions in the display zone, so a session at 23:30 UTC shown
            // in UTC+2 lands on the next date; dates are sorted ascending.
            val days = localOutput.groupBy { it.startTimeRelativeTo(displayTimezone).toLocalDate() }.keys.sorted().distinct()

            // Unlike the days, sessions are chosen by the current ticket's registered-or-allowed
            // check, and a session whose feature has no registration is dropped by mapNotNull.
            val sessions = features.asSequence()
                .flatMap { feature -> feature.allSessions() }
                .filter { it.isRegistered(ticket) || it.isAllowed(ticket) }
                .mapNotNull { session ->
                    scheduleProvider.findRegistration(session.settings().featureId())?.let {
                        with(scheduleProvider) { session.createRegistrationSession(it, ticket) }
                    }
                }
                .toList()

            ScheduleResult(sessions, days, scheduleTimezone, displayTimezone)
        }

        // Combining runs on the io scheduler and view calls run on the main thread, where the view
        // may already be null.
        updates
            .subscribeOn(Schedulers.io())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                this.view?.onShowTimezone(result.displayTimezone)
                this.view?.onUpdateSessions(
                    dates = result.days,
                    sessions = result.sessions,
                    scheduleTimezone = result.scheduleTimezone,
                    displayTimezone = result.displayTimezone
                )
            }
            .apply(cs::add)

        // Signals completion only for a non-empty ticket list in which every ticket has
        // isRegisteredForSessions exactly true, so null counts as not registered.
        scheduleProvider.getTicketsUpdates(registeringTicketID)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.isNotEmpty() && it.all { it.isRegisteredForSessions == true } }
            .subscribe { this.view?.onRegistrationCompleted() }
            .apply(cs::add)

        // Ticks every ten seconds until the CompositeDisposable is disposed.
        Observable.interval(10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { scheduleConfigsProvider.reloadSessionsStats() }
            .apply(cs::add)
    }

    class ScheduleResult(
        val sessions: List<Session>,
        val days: List<LocalDate>,
        val scheduleTimezone: ZoneId,
        val displayTimezone: ZoneId
    )

    /**
     * Keeps a session if its id is in allowedSessions of any ticket getTickets returns for
     * ticketID; the tickets are fetched again for each session.
     */
    private fun getAllowedSessions(features: List<ScheduleFeature>, ticketID: String): Sequence<Session> {
        return features.asSequence()
                .flatMap { it.allSessions() }
                .filter { session ->
                    scheduleProvider.getTickets(ticketID)
                            .any { session.id() in it.allowedSessions }
                }
    }

    override fun startRegistration(ticket: RegistrationTicket) {
        registeringTicketID = scheduleConfigsProvider.startRegistration(ticket)
    }

    override fun completeRegistration() {
        // This is null when there is no first registration, so both null and false lead to the
        // confirmation dialog, and only true submits at once.
        val modificationEnabled = scheduleConfigsProvider.firstRegistration()?.modificationEnabled
        // Registration can't be changed later, so ask the user to confirm first
        if (modificationEnabled != true) {
            view?.onShowCompleteConfirmation {
                completeRegistrationConfirmed()
            }
        } else completeRegistrationConfirmed()
    }

    private fun completeRegistrationConfirmed() {
        // Setting a new call on the serial disposable disposes any earlier completion call still
        // running.
        errorSubscription.set(scheduleConfigsProvider
                .completeRegistration(registeringTicketID)
                .subscribe { view?.onRegistrationError() }
        )
    }
}
