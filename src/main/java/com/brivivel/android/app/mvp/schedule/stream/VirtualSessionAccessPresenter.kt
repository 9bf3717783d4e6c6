/*
 * Declares the contract between a virtual session access screen and its presenter. The screen
 * names the session by schedule and session id, asks for the stream state, can cancel auto-join
 * and keeps presenter state across a Bundle. The presenter answers through View callbacks for
 * countdown, joining, opening, ending and on-demand video availability.
 */
package com.brivivel.android.app.mvp.schedule.stream

import android.os.Bundle

import com.brivivel.android.app.mvp.Presenter

import org.threeten.bp.LocalDateTime

interface VirtualSessionAccessPresenter : Presenter<VirtualSessionAccessPresenter.View> {
    fun setSession(scheduleId: String, sessionId: String)
    fun checkStreamState()
    fun setStreamAvailable(streamAvailable: Boolean)
    fun cancelAutoJoin()

    fun restoreState(inState: Bundle)
    fun saveState(outState: Bundle)

    interface View {
        fun onVODReady(message: String?)
        fun onVODAvailable(fromTime: LocalDateTime, toTime: LocalDateTime, message: String?)
        fun onSessionAttendees(attendeesCount: Int)
        fun onAutoJoin()
        fun onSessionJoin(inSeconds: Int)
        fun onSessionOpened()
        fun onSessionEnded(message: String?)
        fun onSessionStartAt(date: LocalDateTime)
        fun onCountDown(hours: Int, minutes: Int, seconds: Int)
    }
}
