/*
 * Lists the tickets of one schedule for the user to choose from. attachView stores the schedule ID
 * before attaching, so attach can subscribe to that schedule's updates. Each update with
 * registration enabled becomes a list of UserTicket that marks the currently selected ticket.
 * selectTicket records the choice in the config provider and then tells the view.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import com.brivivel.android.app.providers.extensions.isRegistrationEnabled
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

internal class UserTicketsPresenterImpl(
        private val scheduleProvider: ScheduleProvider,
        private val scheduleConfigsProvider: ScheduleConfigsProvider
) : UserTicketsPresenter, BasePresenter<UserTicketsPresenter.View>() {

    private lateinit var scheduleId: String

    override fun attachView(view: UserTicketsPresenter.View, scheduleFeatureId: String?) {
        // A null ID becomes an empty string, which is still passed to getScheduleUpdates.
        this.scheduleId = scheduleFeatureId ?: ""
        attachView(view)
    }

    override fun selectTicket(ticket: UserTicket) {
        scheduleConfigsProvider.selectTicket(ticket.ticket)
        withView { it.onTicketSelected() }
    }


    override fun attach(view: UserTicketsPresenter.View, cs: CompositeDisposable) {
        // Updates with registration disabled are skipped, so the view keeps its last list.
        scheduleProvider.getScheduleUpdates(scheduleId)
                .filter { it.isRegistrationEnabled() }
                .map { createUserTickets(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onTicketsReceived(it) },
                        { onTicketsNotFound(it) }
                )
                .apply(cs::add)
    }

    /**
     * Any error, including one thrown inside createUserTickets, ends the stream; it is logged and
     * the view gets an empty list.
     */
    private fun onTicketsNotFound(ex: Throwable) {
        Timber.e(ex, "No tickets")
        withView { it.onTicketsReceived(emptyList()) }
    }

    private fun onTicketsReceived(tickets: List<UserTicket>) {
        withView { it.onTicketsReceived(tickets) }
    }

    private fun createUserTickets(schedule: ScheduleFeature): List<UserTicket> {
        val tickets = mutableListOf<UserTicket>()
        val selectedTicket = scheduleProvider.getSelectedTicket(schedule)
        // The !! throws when the schedule has no registration; inside map this becomes onError and
        // reaches onTicketsNotFound.
        val registration = scheduleProvider.findRegistration(schedule.id())!!
        registration.tickets.forEach { ticket ->
            tickets += UserTicket(ticket, ticket == selectedTicket)
        }

        return tickets
    }

}
