/*
 * Streams the tickets of one session to a view and refreshes them whenever that session's schedule
 * changes. attachView resolves the schedule id from the session id, and attach then wires two
 * subscriptions. The first pushes schedule updates into a BehaviorSubject. The second switch-maps
 * each schedule emitted there to the session's ticket updates, which reach the view on the Android
 * main thread. Both subscriptions live in the given CompositeDisposable.
 */
package com.brivivel.android.app.mvp.schedule

import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.ScheduleProvider

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

class SessionTicketsPresenterImpl(
    val scheduleProvider: ScheduleProvider
) : BasePresenter<SessionTicketsPresenter.View>(), SessionTicketsPresenter {

    private lateinit var sessionId: FeatureId

    private lateinit var scheduleId: FeatureId

    private val scheduleObservable = BehaviorSubject.create<ScheduleFeature>()

    override fun attachView(view: SessionTicketsPresenter.View, sessionId: FeatureId) {
        // attach reads both ids, so they are set before the view is handed to the base class.
        this.sessionId = sessionId
        scheduleId = scheduleProvider.getScheduleForSession(sessionId)?.id() ?: ""
        super.attachView(view)
    }

    override fun attach(view: SessionTicketsPresenter.View?, cs: CompositeDisposable) {
        cs.add(scheduleProvider.getScheduleUpdates(scheduleId).subscribe {
            scheduleObservable.onNext(it)
        })

        cs.add(scheduleObservable
            .subscribeOn(Schedulers.io())
            .switchMap {
                with(scheduleProvider) { it.getSessionTicketUpdates(sessionId) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                view?.onTicketsReceived(it)
            })
    }
}
