/*
 * Gives access to the current user's attendee record held in a reductor store, both as a snapshot
 * and as Rx or coroutine streams over the cursor. Subscribing through the observable may first
 * dispatch a reload, and the Single variant waits on that stream for a non-null attendee.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.data.reductor.UserAttendee.State
import com.brivivel.android.app.data.reductor.UserAttendee.actionsCreator
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.utils.asFlow
import com.brivivel.android.app.utils.actions.Optional
import com.brivivel.android.app.utils.rx.RxUtils
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import kotlinx.coroutines.flow.Flow

class UserAttendeeProvider(private val dispatcher: Dispatcher,
                           private val userAttendeeCursor: Cursor<State>) {
    fun attendee(): Attendee? {
        return userAttendeeCursor.state.attendee()
    }

    fun attendeeObservable(): Observable<Optional<Attendee>> {
        val state = userAttendeeCursor.state
        // A reload is dispatched only when there is no attendee and none is already in flight, so
        // repeated subscriptions during a reload send no extra actions.
        if (state.attendee() == null && !state.reloading()) {
            reload()
        }
        return RxUtils.asObservable(userAttendeeCursor)
                .map { state: State -> Optional.ofNullable(state.attendee()) }
    }

    fun attendeeUpdatesFlow(): Flow<State> {
        return userAttendeeCursor.asFlow()
    }

    /**
     * firstOrError emits the first value that passes filterOptionalPresent and fails if the stream
     * completes before one arrives.
     */
    fun nonNullAttendeeSingle(): Single<Attendee> {
        return attendeeObservable()
                .compose(RxUtils.filterOptionalPresent())
                .firstOrError()
    }

    fun reload() {
        dispatcher.dispatch(actionsCreator.reload())
    }
}
