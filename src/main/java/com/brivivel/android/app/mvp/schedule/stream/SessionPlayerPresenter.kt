/*
 * Declares how a session player screen and its presenter cooperate. The presenter is given
 * schedule and session ids and makes that virtual session live, with or without force. It reports
 * back the session's state, another live session, a call in progress, or success.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.mvp.Presenter

interface SessionPlayerPresenter : Presenter<SessionPlayerPresenter.View> {
    interface View {
        fun onCurrentSessionState(sessionInfo: LiveStreamInfo.VirtualSession?, isLive: Boolean)
        fun onAnotherSessionLive()
        fun onCallInProgress(callee: Attendee)
        fun onCurrentSessionMadeLive()
    }

    fun setSession(scheduleId: String?, sessionId: String?)
    fun checkCurrentSessionState()
    fun tryCurrentSessionLive()
    fun forceCurrentSessionLive()
    fun clearLiveSession()
    fun updatePlayerType(playerType: PlayerType)
}
