/*
 * Tracks one virtual session for a player screen and keeps it in step with the shared
 * LiveStreamProvider and the attendance heartbeat. On attach, ids stored by setSession become
 * currentSession; with no session id, the provider's current virtual session is adopted instead.
 * Making the session live publishes it to the provider and starts a heartbeat. The heartbeat runs
 * only for a live session in fullscreen or detached player type that has a feature id. Clearing,
 * detaching and player-type changes each re-evaluate the heartbeat.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.data.reductor.meta.LiveStreamInfo
import com.brivivel.android.app.data.reductor.meta.PlayerType
import com.brivivel.android.app.data.reductor.meta.getStream
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.ZoomStream
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.mvp.schedule.SessionAttendanceTracker
import com.brivivel.android.app.providers.datasets.LiveStreamProvider

class SessionPlayerPresenterImpl(
        @EventId private val eventId: String?,
        private val liveStreamProvider: LiveStreamProvider,
        private val sessionAttendanceTracker: SessionAttendanceTracker
) : BasePresenterKt<SessionPlayerPresenter.View>(), SessionPlayerPresenter {

    /**
     * Assigned only in onAttach and updatePlayerType; null until a session is resolved.
     */
    private var currentSession: LiveStreamInfo.VirtualSession? = null
    private var scheduleId: String? = null
    private var sessionId: String? = null

    override fun checkCurrentSessionState() {
        // A missing session counts as not live.
        val isLive = currentSession?.let { liveStreamProvider.isLive(it) } ?: false
        view?.onCurrentSessionState(currentSession, isLive)
    }

    override fun clearLiveSession() {
        currentSession?.let { liveSession ->
            if (liveStreamProvider.isLive(liveSession)) {
                // The heartbeat is stopped only for a live current session, and before the
                // provider's stream info is cleared.
                stopHeartbeat()
            }
        }
        liveStreamProvider.clearLiveStreamInfo()
    }

    override fun detachView() {
        super.detachView()
        stopHeartbeat()
    }

    override fun forceCurrentSessionLive() {
        // Any other active stream is stopped first, unless it is a session stream of the same
        // kind. With no current session this still happens, but nothing is made live.
        stopLiveStream()
        currentSession?.let {
            liveStreamProvider.updateLiveStreamInfo(it)
            startHeartbeat()
            view?.onCurrentSessionMadeLive()
        }
    }

    override fun setSession(scheduleId: String?, sessionId: String?) {
        this.scheduleId = scheduleId
        this.sessionId = sessionId
    }

    override fun onAttach() {
        // With no session id, the session already held by the provider is adopted. If the provider
        // holds something other than a virtual session, currentSession keeps its earlier value.
        if (sessionId == null) {
            liveStreamProvider.liveStreamState.streamInfo.let {
                if (it is LiveStreamInfo.VirtualSession) {
                    currentSession = it
                }
            }
        } else {
            // Ids passed to setSession before attach take effect here; setSession alone does not
            // change currentSession.
            currentSession = liveStreamProvider
                    .createVirtualSessionInfo(eventId, scheduleId, sessionId)
        }
    }

    override fun tryCurrentSessionLive() {
        val info = currentSession
        // Unlike forceCurrentSessionLive, nothing is stopped here; the session goes live only if
        // the provider allows it.
        if (info != null && liveStreamProvider.isAbleToMakeLive(info)) {
            liveStreamProvider.updateLiveStreamInfo(info)
            startHeartbeat()
            view?.onCurrentSessionMadeLive()
        } else {
            // Otherwise the view learns what holds the stream: a virtual session, or a meeting
            // along with its callee. Any other state gives no callback.
            liveStreamProvider.liveStreamState.streamInfo.let {
                when (it) {
                    is LiveStreamInfo.VirtualSession ->
                        view?.onAnotherSessionLive()
                    is LiveStreamInfo.Meeting ->
                        view?.onCallInProgress(it.callee)
                    else -> {}
                }
            }
        }
    }

    override fun updatePlayerType(playerType: PlayerType) {
        // The copy replaces currentSession and is published only if the session is live, so
        // startHeartbeat checks the new type.
        currentSession?.copy(playerType = playerType)?.let { info ->
            currentSession = info
            if (liveStreamProvider.isLive(info)) {
                liveStreamProvider.updateLiveStreamInfo(info)
            }
        }
        // Called even with no session or a session that is not live; startHeartbeat then does
        // nothing.
        startHeartbeat()
    }

    private fun startHeartbeat() {
        // Example: a live session with playerType DETACHED and a feature id starts a heartbeat for
        // its session id and feature id. The same session in any other player type, or without a
        // feature id, starts none.
        currentSession?.let {
            if (liveStreamProvider.isLive(it)
                    && (it.playerType == PlayerType.FULLSCREEN || it.playerType == PlayerType.DETACHED)) {
                it.takeUnless { it.session.featureId == null }
                        ?.let {
                            sessionAttendanceTracker
                                    .startHeartbeat(it.session.id(), it.session.featureId!!)
                        }
            }
        }
    }

    private fun stopHeartbeat() {
        currentSession?.let {
            // A session that qualifies for a heartbeat is stopped by its own ids. Otherwise,
            // including when there is no current session, the tracker's parameterless
            // stopHeartbeat is called.
            if (liveStreamProvider.isLive(it)
                    && (it.playerType == PlayerType.FULLSCREEN || it.playerType == PlayerType.DETACHED)) {
                it
            } else null
        }.let {
            when (it) {
                null -> sessionAttendanceTracker.stopHeartbeat()
                else -> it.takeUnless { it.session.featureId == null }
                        ?.let {
                            sessionAttendanceTracker
                                    .stopHeartbeat(it.session.id(), it.session.featureId!!)
                        }
            }
        }
    }

    // Stops the active stream unless it is a session stream of the same kind as the current one
    private fun stopLiveStream() {
        liveStreamProvider.stopLiveStream { streamInfo ->
            if (streamInfo is LiveStreamInfo.VirtualSession) {
                // Returns true to stop. Example: active Zoom with current Zoom gives false, so the
                // stream keeps playing; active RTMP with current Zoom gives true. An unrecognised
                // stream kind, or any non-session stream, is always stopped.
                streamInfo.getStream().let { stream ->
                    val currentStream = currentSession.getStream()
                    when (stream) {
                        is ZoomStream ->
                            currentStream !is ZoomStream
                        is BrivivelStream ->
                            currentStream !is BrivivelStream
                        is RtmpStream ->
                            currentStream !is RtmpStream
                        else -> true
                    }
                }
            } else true
        }
    }

    private inline fun LiveStreamInfo.VirtualSession.withLiveSessionIds(
            block: (sessionId: String, featureId: String) -> Unit) {
        takeUnless { it.session.featureId == null }
                ?.let { block(it.session.id(), it.session.featureId!!) }
    }

    private fun LiveStreamProvider.stopLiveStream(onStopCondition: (LiveStreamInfo) -> Boolean) {
        // Calls the provider's own no-argument stopLiveStream only when the predicate accepts the
        // current stream info.
        liveStreamState.streamInfo.takeIf(onStopCondition)?.let { this.stopLiveStream() }
    }
}
