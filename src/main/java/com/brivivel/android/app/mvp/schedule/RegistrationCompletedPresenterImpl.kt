/*
 * Watches schedule config updates and pushes two things to the attached view: the first config's
 * tickets that are not registered for sessions, and the profile email.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.UserProfileProvider
import com.brivivel.android.app.utils.DataUtils
import com.brivivel.android.app.utils.actions.Optional
import com.brivivel.android.app.utils.rx.RxUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RegistrationCompletedPresenterImpl(
        val userProfileProvider: UserProfileProvider,
        private val scheduleConfigsProvider: ScheduleConfigsProvider) : BasePresenter<RegistrationCompletedPresenter.View>(),
        RegistrationCompletedPresenter {

    override fun attach(view: RegistrationCompletedPresenter.View, cs: CompositeDisposable) {
        // A missing first config, registration or ticket list becomes an empty Optional ahead of
        // the RxUtils filter. distinctUntilChanged then skips an equal ticket list, so the view
        // only hears of changes.
        cs.add(scheduleConfigsProvider.scheduleConfigUpdates()
                .map { configs ->
                    Optional.ofNullable<List<RegistrationTicket>>(configs.firstOrNull()?.registration?.tickets)
                }
                .compose(RxUtils.filterOptionalPresent())
                .distinctUntilChanged()
                .subscribe { registrationTickets ->
                    val tickets = registrationTickets.filter {
                        it.isRegisteredForSessions == false
                    }
                    // The email is read afresh on every emission. With no profile it stays null
                    // and is passed to the view as null.
                    val email = userProfileProvider.profile()?.let {
                        DataUtils.retrieveEmail(it)
                    }
                    // the presenter's current view, which may already be detached
                    this.view?.onUpdateInfo(tickets, email)
                })
    }
}
