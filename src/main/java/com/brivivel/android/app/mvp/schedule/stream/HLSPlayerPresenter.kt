/*
 * Declares the contract between an HLS stream player screen and its presenter. The view receives
 * playback lifecycle, viewer counts, errors, live status and recording availability. The presenter
 * takes a session id, playback commands stamped with a time, seeks from one position to another,
 * mute changes and requests to resolve errors or events.
 */
package com.brivivel.android.app.mvp.schedule.stream

import com.brivivel.android.app.mvp.Presenter
import com.brivivel.player.StreamError
import com.brivivel.player.StreamEvent

interface HLSPlayerPresenter : Presenter<HLSPlayerPresenter.View> {
    interface View {
        fun onViewers(count: Int)
        fun onEvent(event: StreamEvent)
        fun onError(error: StreamError)
        fun onStreamBuffering()
        fun onStreamStarted()
        fun onStreamStopped()
        fun onPlaying(playing: Boolean, muted: Boolean)
        fun onHappeningNow(isLive: Boolean)
        fun onRecordingAvailable(previewUrl: String?)
        fun onRecordingUnavailable()
        fun onStreamUnavailable()
    }

    fun setSessionId(sessionId: String)
    fun onAutoJoin()

    fun connect()
    fun start()
    fun stop(time: Long)
    fun play(time: Long)
    fun pause(time: Long)
    fun seekTo(fromPosition: Long, toPosition: Long)
    fun setMute(mute: Boolean, time: Long)

    fun resolveError()
    fun resolveEvent()

    fun checkRecording()
}
